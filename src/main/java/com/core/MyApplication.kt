package com.core

import android.app.Application

class MyApplication : Application()
