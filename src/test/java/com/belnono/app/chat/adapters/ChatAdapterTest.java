/*
 * Binds ChatAdapter inside a RecyclerView that is the content of a real activity, then reads the
 * laid-out rows to check each message's side, bubble colour, time text and image slot. The adapter
 * is built with user u1, so rows from u1 count as the viewer's own. Each test forces the default
 * time zone to UTC and pauses the shared ImageLoader, and both are undone afterwards, so
 * timestamps format the same on any machine and no image download starts.
 */
package com.belnono.app.chat.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.chat.Chat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.TimeZone;

/** ChatAdapter bound in a RecyclerView of a real activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChatAdapterTest {
    private AppCompatActivity activity;
    /**
     * The zone in force before the test. restore puts it back, because setDefault changes it for
     * the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The paused loader still records which URI a view is loading, and the image test reads
        // that.
        ImageLoader.getInstance().pause();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        ImageLoader.getInstance().resume();
    }

    private RecyclerView show(String chats, Company company) {
        // getParameterized builds the List<Chat> type at run time so that Gson creates Chat
        // elements.
        List<Chat> list = new Gson().fromJson(chats, TypeToken.getParameterized(List.class, Chat.class).getType());
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new ChatAdapter(activity, list, "u1", "-1", company));
        activity.setContentView(view);
        // Idling the main looper lets the RecyclerView lay out, so row() has view holders to find.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static View row(RecyclerView list, int position) {
        // The h1000dp screen is tall enough to lay out every row these tests use. A row that was
        // never laid out has no holder, and this line would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean onTheRight(View row) {
        // Masks off everything except horizontal gravity, so vertical flags do not affect the
        // check.
        return (((LinearLayout) row).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END;
    }

    private static int bubble(View row) {
        return ((CardView) row.findViewById(R.id.cvMain)).getCardBackgroundColor().getDefaultColor();
    }

    private static int image(View row) {
        // Robolectric records which drawable resource an image came from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) row.findViewById(R.id.image_section)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ownMessagesSitRightInGreenOthersLeftInTheCompanyColour() {
        // The second message has a type and empty customData and the first has neither, so both
        // plain-text forms are covered.
        RecyclerView list = show("[{'userId':'u1','name':'Amal','message':'Hi','timestamp':0},"
                + "{'userId':'d7','name':'Driver','message':'On my way','timestamp':90061000,'type':'text','customData':{}}]",
                new Gson().fromJson("{'colorPrimary':'#123456'}", Company.class));

        View mine = row(list, 0);
        assertTrue(onTheRight(mine));
        assertEquals("Amal", text(mine, R.id.txt_name));
        assertEquals("Hi", text(mine, R.id.show_message));
        // Timestamp 0 in UTC shows as midnight on the epoch's first day. 90061000 ms is 86400000 +
        // 3600000 + 60000 + 1000, so the second row is one day later at 01:01:01 AM.
        assertEquals("01 Jan 12:00:00 AM", text(mine, R.id.txt_time));
        assertEquals(activity.getResources().getColor(R.color.accept), bubble(mine));
        assertEquals(View.GONE, mine.findViewById(R.id.image_section).getVisibility());
        View theirs = row(list, 1);
        assertTrue(!onTheRight(theirs));
        assertEquals("02 Jan 01:01:01 AM", text(theirs, R.id.txt_time));
        // 0xFF123456 is the company's #123456 with full alpha, so other people's bubbles take the
        // company's primary colour.
        assertEquals(0xFF123456, bubble(theirs));
        assertEquals(View.GONE, theirs.findViewById(R.id.image_section).getVisibility());
    }

    @Test
    public void imageFileAndLocationMessagesShowTheirContent() {
        // The company is null here, yet the image bubble below still gets a fixed colour.
        RecyclerView list = show("[{'userId':'d7','name':'Driver','message':'Photo','type':'image','customData':{'url':'http://127.0.0.1:9/p.jpg'}},"
                + "{'userId':'d7','name':'Driver','message':'Bill','type':'FILE','customData':{}},"
                + "{'name':'Desk','message':'Drop here','type':'location','customData':{'address':'Al Barsha'}}]", null);

        View photo = row(list, 0);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.image_section).getVisibility());
        // Only the prefix is compared, which leaves room for anything the loader appends to the
        // URI it records.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) photo.findViewById(R.id.image_section))
                .startsWith("http://127.0.0.1:9/p.jpg"));
        assertEquals(Color.parseColor("#7E57C2"), bubble(photo));
        // The type is matched regardless of case: "FILE" still gets the file icon.
        assertEquals(R.drawable.ic_insert_drive_file_black_24dp, image(row(list, 1)));
        View place = row(list, 2);
        // The location message has no userId, yet it still sits on the right.
        assertTrue(onTheRight(place));
        // The address comes first and is joined to the message with " | ".
        assertEquals("Al Barsha | Drop here", text(place, R.id.show_message));
        assertEquals(R.drawable.map_icon, image(place));
    }

    @Test
    public void aRecycledTextRowShowsTheIconOfAFileOrLocation() {
        List<Chat> chats = new Gson().fromJson("[{'userId':'u1','message':'Hi','type':'text','customData':{}},"
                + "{'userId':'u1','message':'Bill','type':'file','customData':{}},"
                + "{'userId':'u1','message':'Here','type':'location','customData':{'address':'Al Barsha'}}]",
                TypeToken.getParameterized(List.class, Chat.class).getType());
        ChatAdapter adapter = new ChatAdapter(activity, chats, "u1", "-1", null);
        // One holder is reused for every bind, as RecyclerView would recycle it.
        ChatAdapter.ChatViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 1);
        for (int position : new int[]{1, 2}) {
            // Binding the text row first hides the image slot. The next bind must make it visible
            // again, which catches a holder that keeps the hidden state.
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, position);
            assertEquals(View.VISIBLE, holder.imageSection.getVisibility());
        }
    }

    @Test
    public void tappingAMessageThatEndsWithTheSeparatorKeepsTheAppRunning() {
        // Both messages end with "|", so splitting leaves nothing after the separator.
        // performClick returns true only when a click listener ran, and the test passing shows
        // that the listener did not crash.
        RecyclerView list = show("[{'userId':'u1','message':'12|','timestamp':0},{'userId':'u1','message':'|','timestamp':0}]", null);
        assertTrue(row(list, 0).findViewById(R.id.cvMain).performClick());
        assertTrue(row(list, 1).findViewById(R.id.cvMain).performClick());
    }
}
