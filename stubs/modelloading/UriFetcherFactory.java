// Stand-in for Glide's local-uri fetcher factory under its scrambled name.
package modelloading;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher openContentDescriptor(Uri uri);
}
