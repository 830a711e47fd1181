package com.syvetor.basis.componentprovider.syh.bean;

/** The data a main-page plug-in receives on an update of the syh component. */
public class SyhBean {
}
