package com.gushenge.core.beans

/**
 * A top-list entry; the sell screen holds a list of them and reads no field.
 */
class IndexTop
