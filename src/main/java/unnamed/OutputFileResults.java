/*
 * Holds a single saved Uri, which may be null, and gives it value semantics: equality and hashing
 * depend only on that Uri.
 */
package unnamed;

import android.net.Uri;

final class OutputFileResults extends OutputResult {
    private final Uri savedUri;

    OutputFileResults(Uri savedUri) {
        this.savedUri = savedUri;
    }

    @Override
    public Uri getSavedUri() {
        return savedUri;
    }

    @Override
    public String toString() {
        return "OutputFileResults{" +
            "savedUri=" + savedUri +
            "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OutputResult compares by its getSavedUri, so two results of different subclasses
        // with equal Uris are equal.
        if (!(o instanceof OutputResult)) {
            return false;
        }
        OutputResult that = (OutputResult) o ;
        return (savedUri == null ? that.getSavedUri() == null : savedUri.equals(that.getSavedUri())) ;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (savedUri == null) ? 0 : savedUri.hashCode();
        return h;
    }
}
