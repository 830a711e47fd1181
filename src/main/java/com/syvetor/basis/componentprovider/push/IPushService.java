package com.syvetor.basis.componentprovider.push;

/** The app's push service. */
public interface IPushService {
}
