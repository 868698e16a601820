/*
 * RecyclerView adapter that lists chat messages as cards, with one layout for the current user's
 * messages and another for everyone else's. getItemViewType picks the side, and onCreateViewHolder
 * inflates the matching layout and loads two typefaces into adapter fields. The ChatViewHolder
 * constructor reads those fields, so the typefaces must be loaded before a holder is built.
 * onBindViewHolder fills in the text, time, attachment image or icon, and card colour. The message
 * list is kept by reference, so changes to it appear only after the adapter is notified.
 */
package com.belnono.app.chat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.chat.Chat;
import com.belnono.app.utils.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAdapter  extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * Kept as passed in; getItemCount and onBindViewHolder read it directly.
     */
    private List<Chat> chats;
    private String currentUserId;
    private Context context;
    /**
     * Card clicks do anything only when this equals "-1", ignoring case.
     */
    private String selectedId;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private Company company;

    public ChatAdapter( Context context, List<Chat> chats, String userId,String selectedId, Company company) {
        this.chats =  chats;
        this.context = context;
        this.currentUserId = userId;
        this.selectedId = selectedId;
        this.company=company;
    }

    @Override
    public int getItemCount(){ return chats.size(); }

    /**
     * Returns 1 for messages from the current user (or without a user id), 0 otherwise.
     */
    @Override
    public int getItemViewType(int position) {

        // A message without a user id counts as the current user's and uses the right-hand layout.
        // If currentUserId is null, every message that has an id gets type 0.
        if (chats.get(position).getUserId() != null) {
            if (chats.get(position).getUserId().equals(this.currentUserId))
                return 1;
            else
                return 0;
        } else {
            Log.d("ChatSection", "--------------------: else ");
            return 1;
        }
    }

    /**
     * Binds a chat message to its row.
     */
    @Override
    public void onBindViewHolder( ChatViewHolder holder, final int position) {

        final Chat chat = chats.get(position);
        holder.messageText.setText(chat.getMessage());

        // The timestamp is read as milliseconds since the epoch. It is shown as day, short month
        // and 12-hour time with seconds and an AM/PM marker, in the device locale, using a new
        // formatter on each bind.
        Date date = new Date(chat.getTimestamp());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM hh:mm:ss a", Locale.getDefault());
        String formattedDate = sdf.format(date);
        holder.timeText.setText(formattedDate);


        holder.nameText.setText(chat.getName());

        // The message type sets up the attachment view only when custom data is present; without
        // custom data the image area is always hidden.
        if (chat.getCustomData() != null) {
            if(chat.type.equalsIgnoreCase("text")){
                holder.imageSection.setVisibility(View.GONE);

            }else if(chat.type.equalsIgnoreCase("image")){
                holder.imageSection.setVisibility(View.VISIBLE);
                Log.d("FireChatLog", "--------------------" + "message: " + chat.getCustomData());
                ImageLoader2.loadImage(chat.getCustomData().url,  R.drawable.default_image_loading,holder.imageSection);

            }else if(chat.type.equalsIgnoreCase("file")){
                holder.imageSection.setVisibility(View.VISIBLE);
                holder.imageSection.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);

            }else if(chat.type.equalsIgnoreCase("location")){
                holder.imageSection.setVisibility(View.VISIBLE);
                holder.imageSection.setImageResource(R.drawable.map_icon);
                // For a location, the text becomes the address, then " | ", then the message.
                holder.messageText.setText(chat.getCustomData().address +" | "+ chat.getMessage());
            }



        } else {
            holder.imageSection.setVisibility(View.GONE);
            Log.d("FireChatLog", "--------------------" + "null ");

        }



        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click acts only when selectedId is "-1" and the message contains "|".
                if(selectedId.equalsIgnoreCase("-1")){
                    if(chat.getMessage().contains("|")){
                        String chatText = chat.getMessage();
                        Log.d("ChatText", "-------------------: " + chatText);
                        // A limit of -1 keeps trailing empty parts, so "42|" gives "42" and "".
                        // Because the message contains "|", there are always at least two parts
                        // and index 1 exists; the parts are only logged.
                        String[] splittedText = chatText.split("\\|", -1);

                        String chatItemId = splittedText[0];
                        String name = splittedText[1];

                        Log.d("ChatText", "-------------------: " + chatItemId);
                        Log.d("ChatText", "-------------------: " + name.trim());
                    }
                }

            }
        });

        // Own messages (type 1) use the accept colour resource and all others use the company's
        // primary colour.
        if (getItemViewType(position)==1) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.accept));
        } else {
            holder.cardView.setCardBackgroundColor(getPrimaryColor());
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Both typefaces are reloaded from assets each time a holder is created and stored in
        // fields that the ChatViewHolder constructor reads right afterwards.
        regularTypeface = Typeface.createFromAsset(parent.getContext().getResources().getAssets(), "Poppins-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(parent.getContext().getResources().getAssets(), "Poppins-Bold.ttf");

        if (viewType == 1) {
            View itemView= LayoutInflater.from(context).inflate(R.layout.chat_item_right, parent, false);

            return new ChatViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.chat_item_left, parent, false);

            return new ChatViewHolder(itemView);

        }
    }

    /**
     * A non-static inner class, so its constructor can apply the adapter's current typefaces: bold
     * for the name and regular for the message.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText, nameText,timeText ;
        public ImageView imageSection;
        public CardView cardView;

        public ChatViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cvMain);
            nameText = view.findViewById(R.id.txt_name);
            nameText.setTypeface(boldTypeface);

            messageText = view.findViewById(R.id.show_message);
            messageText.setTypeface(regularTypeface);

            imageSection= view.findViewById(R.id.image_section);
            timeText= view.findViewById(R.id.txt_time);

        }

    }

    /**
     * Starts from a fixed default colour and switches to the company's colorPrimary when a company
     * is set and that string is not empty. The string must be in a form Color.parseColor accepts,
     * such as "#RRGGBB".
     */
    public int getPrimaryColor() {
        int color = Color.parseColor("#7E57C2");

        if(company!=null && company.getColorPrimary().length()>0){
            color = Color.parseColor(company.getColorPrimary());
        }

        return color;

    }
}
