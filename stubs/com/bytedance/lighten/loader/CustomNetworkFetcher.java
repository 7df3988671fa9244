// Stand-in for the Lighten loader's CustomNetworkFetcher: hands Fresco's network fetches to the fetcher given as LightenConfig.networkClient.
package com.bytedance.lighten.loader;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CustomNetworkFetcher implements NetworkFetcher<FetchState> {
    private final NetworkFetcher client;

    public CustomNetworkFetcher(NetworkFetcher<?> client) {
        this.client = client;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return client.createFetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, Callback callback) {
        client.fetch(fetchState, callback);
    }

    @Override
    public boolean shouldPropagate(FetchState fetchState) {
        return client.shouldPropagate(fetchState);
    }

    @Override
    public void onFetchCompletion(FetchState fetchState, int byteSize) {
        client.onFetchCompletion(fetchState, byteSize);
    }

    @Override
    public Map<String, String> getExtraMap(FetchState fetchState, int byteSize) {
        return client.getExtraMap(fetchState, byteSize);
    }
}
