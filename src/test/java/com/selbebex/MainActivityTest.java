/*
 * Robolectric tests that drive MainActivity through its two lists, the contact form launcher,
 * send-result reporting and the address dialog. Each test gets a fresh activity that setup() has
 * already created, started and resumed, so the send handler has seen RESUMED before the test body
 * runs. Most checks post work and then idle the main looper. RecyclerView layout, main-dispatcher
 * coroutines, and dialog or activity starts only take effect once queued main-thread work runs.
 */
package com.selbebex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Intents.Insert;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.adapter.*;
import com.selbebex.yo.more.MoreMenuDialogs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Runs every queued main-thread task, including layout passes and coroutine launches, so
     * exceptions thrown by them surface here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes from the content view to the vertical LinearLayout, then to its child: index 0 is the
     * media list and 1 the event list, in the order onCreate adds them.
     */
    private RecyclerView list(int index) {
        return (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Idles first so the list has laid out its latest data; a position not laid out gives a null
     * holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startsAsLauncherWithBothLists() {
        // The launch intent comes from the manifest's launcher entry, so this also checks that
        // MainActivity is the launcher.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.selbebex");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(activity.getCommunityMediaAdapter(), list(0).getAdapter());
        assertEquals(activity.getEventAdapter(), list(1).getAdapter());
    }

    @Test
    public void mediaListShowsItsRows() {
        Message message = new Message(new MessageKey("Hello"));
        ItemStateHolder items = activity.getCommunityMediaAdapter().getStateHolder();
        // Five rows follow. The PHOTO row's message is marked selected, and the token row carries
        // two selections.
        items.setItems(Arrays.asList(new StateItem(StateItem.Type.HEADER, new HeaderState("Media")),
                new StateItem(StateItem.Type.GROUP, new GroupState("Hikers")),
                new StateItem(StateItem.Type.MESSAGE, new MessageState(message)),
                new StateItem(StateItem.Type.PHOTO, new MediaMessage<>(message, 0, Arrays.asList(message), null, null, true)),
                new StateItem(StateItem.Type.FILTER_TOKEN_LIST, new FilterTokenListState(Arrays.asList("a", "b"), null))));
        RecyclerView list = list(0);
        assertEquals("Media", text(row(list, 0)));
        assertEquals("Hikers", text(row(list, 1)));
        assertEquals("Hello", text(row(list, 2)));
        // Selection is read back as the view's selected state, which MediaMessageView.bind sets.
        assertTrue(row(list, 3).isSelected());
        // FilterTokenListView adds one child per selection, so two selections give two children.
        assertEquals(2, ((ViewGroup) row(list, 4)).getChildCount());
        // A NONE row is expected to fail only when idling runs layout, with an
        // IllegalStateException whose message is "Unknown view type".
        items.setItems(Arrays.asList(new StateItem(StateItem.Type.NONE, null)));
        assertEquals("Unknown view type", assertThrows(IllegalStateException.class, MainActivityTest::idle).getMessage());
    }

    @Test
    public void eventListShowsDetailsHeaderAndUsers() {
        EventInfoAndResponsesAdapter adapter = activity.getEventAdapter();
        EventInfo info = new EventInfo("Hike", "Saturday");
        // Six entries with a null last one; positions 0 to 4 are the rows checked below.
        adapter.setItems(Arrays.asList(new EventNameAndDescriptionItem(info, "Bring water"), new EventAdditionalInfoItem(info),
                new HeaderItem("Going", 3), new UserItem("Ann"), new UserItem("Bob"), null));
        adapter.notifyDataSetChanged();
        RecyclerView list = list(1);
        assertEquals("Hike\nBring water", text(row(list, 0)));
        assertEquals("Saturday", text(row(list, 1)));
        EventResponseHeaderView header = (EventResponseHeaderView) row(list, 2);
        assertEquals("Going", text(header.getTitleView()));
        // A count of 3 is expected to come out as the text "3 responses".
        assertEquals("3 responses", text(header.getCountView()));
        assertEquals("Ann", text(row(list, 3)));
        // The holder at position 3 is recycled and rebound to position 4. The new name must appear
        // once row() idles, so recycling has to leave the view's scope able to launch again.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(3);
        adapter.onViewRecycled(recycled);
        adapter.onBindViewHolder(recycled, 4);
        assertEquals("Bob", text(row(list, 3)));
    }

    @Test
    public void contactFormShowsDialogOrSavesFromSheet() {
        ExperimentConfig config = new ExperimentConfig();
        // A new config has nothing switched on, so code 5868 under A02 is switched on explicitly
        // before the launcher runs.
        config.enable(ExperimentKeys.A02, 5868);
        Bundle bundle = new Bundle();
        bundle.putString(Insert.NAME, "Ann");
        bundle.putString(Insert.PHONE, "555");
        ContactFormLauncher launcher = new ContactFormLauncher();
        // Both runs use the same arguments, and UserSession() leaves its contact-form override
        // off; only the account and permission state changes between the runs.
        Runnable open = () -> launcher.openContactForm(activity, bundle, new FragmentHost(activity),
                new AccountChecker(activity), new PermissionChecker(activity), new UserSession(), config);
        open.run();
        idle();
        // With no account and no GET_ACCOUNTS permission, a dialog is expected instead of the
        // sheet, and no fragment is added.
        assertEquals(activity.getString(R.string.str206d), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());

        // Granting the permission and adding an account is what lets the second run show the form.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.GET_ACCOUNTS");
        shadowOf(AccountManager.get(activity)).addAccount(new Account("ann@example.com", "com.example"));
        open.run();
        idle();
        // The only fragment is the sheet, and its view holds the form prefilled from the bundle.
        View form = activity.getFragmentManager().getFragments().get(0).getView();
        assertEquals("Ann", text(form.findViewById(R.id.name)));
        assertEquals("555", text(form.findViewById(R.id.phone)));
        // Saving runs on the click itself, so the inserts are recorded by the time performClick
        // returns.
        form.findViewById(R.id.save).performClick();
        ContentValues[] inserts = shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .map(insert -> insert.getContentValues()).toArray(ContentValues[]::new);
        // The inserts arrive in order: the raw contact with the account's type, then the name row,
        // then the phone row.
        assertEquals("com.example", inserts[0].getAsString(RawContacts.ACCOUNT_TYPE));
        assertEquals("Ann", inserts[1].getAsString(StructuredName.DISPLAY_NAME));
        assertEquals("555", inserts[2].getAsString(Phone.NUMBER));

        // Null collaborators are expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> launcher.openContactForm(activity, bundle, null, null, null, null, null));
    }

    @Test
    public void sendResultsPostEventsWhileShown() {
        MessageKey key = new MessageKey("m1");
        // Only this key is stored; the "gone" key used below is not.
        activity.getMessageStore().put(new Message(key));
        JobController jobs = activity.getJobController();
        // Offline and network failures are expected to carry separate title and message strings
        // and to be retryable. Each protocol code maps to one string used for both, and neither is
        // retryable.
        jobs.onFailure(key, 2, new JobFailedOffline());
        jobs.onFailure(key, 2, new JobFailedProtocol(419));
        jobs.onFailure(key, 3, new JobFailedNetwork());
        jobs.onFailure(key, 9, new JobFailedProtocol(500));
        jobs.onFailure(new MessageKey("gone"), 0, new JobFailedOffline());
        jobs.onResult(key, SendStatus.SENT);
        MessageSendHandler handler = activity.getMessageSendHandler();
        assertEquals(new MessageFailedEvent(key, 2, R.string.str08ae, R.string.str0a7a, true), handler.failureEvents.take());
        assertEquals(new MessageFailedEvent(key, 2, R.string.str1168, R.string.str1168, false), handler.failureEvents.take());
        assertEquals(new MessageFailedEvent(key, 3, R.string.str2c16, R.string.str21a0, true), handler.failureEvents.take());
        assertEquals(new MessageFailedEvent(key, 9, R.string.str2c52, R.string.str2c52, false), handler.failureEvents.take());
        // Four failures for the stored key give four events; the unknown key gives none, so the
        // fifth take is null.
        assertNull(handler.failureEvents.take());
        assertEquals(new MessageSentEvent(key, SendStatus.SENT), handler.successEvents.take());
        // Across the four failures, exactly one retry is expected, for the stored key.
        assertEquals(Arrays.asList(key), handler.retryScheduler.getScheduled());

        // After pause the handler has seen PAUSED, and a further result posts nothing.
        controller.pause();
        jobs.onResult(key, SendStatus.SENT);
        assertNull(handler.successEvents.take());
    }

    @Test
    public void linkDialogOpensOrCancels() {
        // Open is expected to start a view intent for the dialog's address.
        new MoreMenuDialogs(activity, "https://example.com").show().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());

        AlertDialog dialog = new MoreMenuDialogs(activity, "https://example.com").show();
        // Cancel is expected to dismiss the dialog and start no activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
