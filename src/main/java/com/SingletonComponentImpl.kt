package com

/** The name that the activity bases give the singleton component. */
typealias SingletonComponentImpl = AppSingletonHolder
