// Stand-in for TTNet's Fresco network fetcher (com.facebook.net.FrescoTTNetFetcher): fetches images over plain HttpURLConnection.
package com.facebook.net;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

public class FrescoTTNetFetcher extends HttpUrlConnectionNetworkFetcher {
}
