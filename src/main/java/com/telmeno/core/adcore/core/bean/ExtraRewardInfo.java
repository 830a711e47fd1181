package com.telmeno.core.adcore.core.bean;

/**
 * An extra reward an ad network grants beyond the ad's own reward.
 */
public class ExtraRewardInfo {
}
