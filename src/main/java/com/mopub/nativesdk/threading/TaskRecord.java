package com.mopub.nativesdk.threading;

/**
 * A pending posting: the Runnable queued on the handler and the posting type that picks it.
 */
final class TaskRecord {
    private final Runnable runnable;
    private final int postingType;

    TaskRecord(Runnable runnable, int postingType) {
        this.runnable = runnable;
        this.postingType = postingType;
    }

    Runnable getRunnable() {
        return runnable;
    }

    int getPostingType() {
        return postingType;
    }
}
