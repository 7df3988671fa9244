// Stand-in for the in-house video engine (TTVideoEngine) data loader CDN log record (only passed to listeners).
package com.ss.ttvideoengine.utils;

public class DataLoaderCDNLog {
}
