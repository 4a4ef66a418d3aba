/*
 * Worker-thread job that points the request's callback at its RetryCallback and then runs the
 * request.
 */
package com.example.luckywheel.network;

class RequestTask implements Runnable {
    final EasyBaseRequest owner;

    RequestTask(EasyBaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setCallback(owner.retryCallback);
        owner.execute();
    }
}
