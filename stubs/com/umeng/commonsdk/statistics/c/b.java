// Stand-in for the statistics SDK's data source type (not served by any registry).
package com.umeng.commonsdk.statistics.c;

public class b {
}
