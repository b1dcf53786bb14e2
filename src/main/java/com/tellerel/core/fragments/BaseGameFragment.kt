package com.tellerel.core.fragments

import androidx.fragment.app.Fragment

/** The base of the game box's pages. */
open class BaseGameFragment : Fragment()
