/*
 * Turns send-job callbacks into events on two queues. Failures become MessageFailedEvent with
 * title and message string resources and a retry flag, and every result becomes MessageSentEvent.
 * The handler subscribes itself to the job controller on RESUMED and unsubscribes on PAUSED, so
 * callbacks arrive only between those states. A SENT result also passes its key to the retry
 * scheduler.
 */
package app.adapter;

import com.selbebex.R;

public class MessageSendHandler extends SendOperationBase implements StateChangeListener, SendResultListener {

    public final MessageStore messageStore;
    public final RetryScheduler retryScheduler;
    public final JobController jobController;
    public final EventQueue failureEvents;
    public final EventQueue successEvents;

    public MessageSendHandler(JobController jobController,
                              MessageStore messageStore,
                              RetryScheduler retryScheduler) {
        this.messageStore = messageStore;
        this.retryScheduler = retryScheduler;
        this.jobController = jobController;
        // Each handler gets its own pair of queues, created here.
        this.failureEvents = EventQueueFactory.create();
        this.successEvents = EventQueueFactory.create();
    }

    @Override
    public void onStateChanged(JobState state, SendParams params) {
        // Only RESUMED and PAUSED matter: RESUMED subscribes this handler to job results and
        // PAUSED unsubscribes it. Other states change nothing.
        switch (state) {
            case RESUMED:
                this.jobController.addListener(this);
                break;
            case PAUSED:
                this.jobController.removeListener(this);
                break;
        }
    }

    @Override
    public void onFailure(MessageKey key, Integer status, Throwable error) {
        // Failures for keys that are not in the message store are dropped without posting an
        // event.
        if (this.messageStore.get(key) == null) {
            return;
        }

        boolean protocolError = error instanceof JobFailedProtocol;
        boolean networkError = error instanceof JobFailedNetwork;

        // Protocol failures are never retryable; offline, network and other failures are.
        boolean retryable = !protocolError;
        int titleId;
        int messageId;

        if (error instanceof JobFailedOffline) {
            titleId = R.string.str08ae;
            messageId = R.string.str0a7a;
        } else {
            // Because of the &&, the cast runs only when error is a JobFailedProtocol.
            if (protocolError && ((StatusCodeException) error).code == 419) {
                titleId = R.string.str1168;
            } else {
                // The switch unboxes status, so a null status throws NullPointerException here.
                switch (status) {
                    case 0:
                        titleId = R.string.str18be;
                        break;
                    case 1:
                        titleId = R.string.str2c2b;
                        break;
                    case 2:
                        titleId = R.string.str1162;
                        break;
                    case 3:
                        titleId = R.string.str2c16;
                        break;
                    case 4:
                        titleId = R.string.str2df1;
                        break;
                    default:
                        titleId = R.string.str2c52;
                        break;
                }
            }

            // The message defaults to the title. For a network error with status 2, the title
            // stays str1162 and the message becomes str21a0.
            messageId = titleId;
            if (networkError) {
                messageId = R.string.str21a0;
            }
        }

        this.failureEvents.post(new MessageFailedEvent(key, status, titleId, messageId, retryable));
    }

    @Override
    public void onResult(MessageKey key, Integer status) {
        // A success event is posted for every result, before any scheduling.
        this.successEvents.post(new MessageSentEvent(key, status));
        if (status == SendStatus.SENT) {
            this.retryScheduler.schedule(key);
        }
    }
}
