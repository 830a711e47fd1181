package com.telmeno.core.adcore.ad.statistics.bean;

/** Base of the statistics events sent as their @JSONField-named fields (AdStatisticsReporter.reportStatistics). */
public class StatisticsEventBean {
}
