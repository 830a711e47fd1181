package com.syvetor.main.view;

/** The splash screen, an EventBus subscriber of SplashEvent in EventBusSubscriberIndex; its subscriber method's name was lost. */
public class SplashScreen {
}
