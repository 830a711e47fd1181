package com.telmeno.core.adcore.core.bean;

/**
 * Why an ad failed.
 */
public class ErrorInfo {
}
