package com.syvetor.basis.componentprovider.main;

/** The base of the main-page plug-ins: each plug-in overrides the hooks of {@link IMainBusinessService}. */
public abstract class SensorMainBusinessService implements IMainBusinessService {
}
