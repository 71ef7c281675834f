/*
 * Binds rows of a combined call-and-message log cursor to list items. newView only inflates the
 * item layout. bindView reads type, new flag, date, number and name through LogDatabase helpers,
 * then chooses an icon and detail text by record type, highlights new records and tags the call
 * button with the number. One shared LogCallButtonListener handles the call button of every row by
 * reading the number back from the tag, so recycled rows need no per-row listener.
 */
package com.cydevel.androidlocks;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevel.androidlocks.libs.LogDatabase;
import com.cydevel.androidlocks.libs.TimeFormatter;
import com.cydevel.androidlocks.libs.UnifiedLogColumns;

final class LogCursorAdapter extends CursorAdapter {
	/**
	 * A single instance serves all rows; it holds no row state because the number comes from the
	 * clicked view's tag.
	 */
	private View.OnClickListener callClickListener = new LogCallButtonListener(this);

	/**
	 * Owning activity, used for resources, the layout inflater and duration formatting, and
	 * reached by LogCallButtonListener for callNumber.
	 */
	final ExtraSettingsActivity activity;
	
	LogCursorAdapter(ExtraSettingsActivity activity, Context context, Cursor c) {
		super(context, c);
		this.activity = activity;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The type column holds either CallLog.Calls call types or UnifiedLogColumns message
		// types; switch cannot take a long, hence the int cast below.
		long type = LogDatabase.getType(cursor);
		
		long isNew = LogDatabase.isNew(cursor);
		long date = LogDatabase.getDate(cursor);
		String number = LogDatabase.getNumber(cursor);
		String name = LogDatabase.getName(cursor);

		// Defaults for a type that matches no case: no icon, empty detail text and normal styling.
		Drawable icon = null;
		String message = "";
		boolean showAsNew = false;

		ImageView newImage = (ImageView) view.findViewById(R.id.newImageView);
		ImageView typeImage = (ImageView) view.findViewById(R.id.typeImageView);
		TextView nameText = (TextView) view.findViewById(R.id.nameTextView);
		TextView messageText = (TextView) view.findViewById(R.id.messageOrDurationTextView);
		TextView timeText = (TextView) view.findViewById(R.id.timeTextView);
		Button callButton = (Button) view.findViewById(R.id.callButton);

		switch ((int) type) {
		case CallLog.Calls.INCOMING_TYPE:
			icon = activity.getResources().getDrawable(R.drawable.ic_extra_call_incoming);
			// Call rows put the duration, formatted by the activity, in the detail column.
			message = activity.formatDuration(LogDatabase.getMessageOrDurationAsLong(cursor));
			showAsNew = isNew != 0;
			break;

		case CallLog.Calls.OUTGOING_TYPE:
			icon = activity.getResources().getDrawable(R.drawable.ic_extra_call_outgoing);
			message = activity.formatDuration(LogDatabase.getMessageOrDurationAsLong(cursor));
			showAsNew = isNew != 0;
			break;

		case CallLog.Calls.MISSED_TYPE:
		// Missed, voicemail and rejected calls share the missed-call icon.
		case CallLog.Calls.VOICEMAIL_TYPE:
		case CallLog.Calls.REJECTED_TYPE:
			icon = activity.getResources().getDrawable(R.drawable.ic_extra_call_missed);
			message = activity.formatDuration(LogDatabase.getMessageOrDurationAsLong(cursor));
			showAsNew = isNew != 0;
			break;
			
		// Message rows put the stored text in the same column that call rows use for the duration.
		case UnifiedLogColumns.MESSAGE_INBOX_TYPE:
			icon = activity.getResources().getDrawable(R.drawable.ic_extra_message_incoming);
			message = LogDatabase.getMessageOrDuration(cursor);
			// For message rows the flag is compared with 1, not 0: a value of 0 shows the row as
			// new and 1 shows it as not new, while for calls 0 means not new.
			showAsNew = isNew != 1;
			break;
			
		case UnifiedLogColumns.MESSAGE_SENT_TYPE:
		case UnifiedLogColumns.MESSAGE_DRAFT_TYPE:
		case UnifiedLogColumns.MESSAGE_OUTBOX_TYPE:
		case UnifiedLogColumns.MESSAGE_FAILED_TYPE:
			icon = activity.getResources().getDrawable(R.drawable.ic_extra_message_outgoing);
			message = LogDatabase.getMessageOrDuration(cursor);
			showAsNew = isNew != 1;
			break;
		}

		typeImage.setImageDrawable(icon);

		// Both branches set the badge and every colour, because the adapter reuses views and a row
		// would otherwise keep the previous row's styling.
		if (showAsNew) {
			newImage.setVisibility(View.VISIBLE);
			nameText.setTextColor(activity.getResources().getColor(R.color.log_text_color_new));
			messageText.setTextColor(activity.getResources().getColor(R.color.log_text_color_new));
			timeText.setTextColor(activity.getResources().getColor(R.color.log_text_color_new));
		} else {
			newImage.setVisibility(View.INVISIBLE);
			nameText.setTextColor(activity.getResources().getColor(R.color.log_text_color_normal));
			messageText.setTextColor(activity.getResources().getColor(R.color.log_text_color_normal));
			timeText.setTextColor(activity.getResources().getColor(R.color.log_text_color_normal));
		}

		// Falls back to the number when the name is null or empty.
		nameText.setText(TextUtils.isEmpty(name) ? number : name);
		messageText.setText(message);
		timeText.setText(TimeFormatter.formatTimestamp(context, date));

		// The number travels in the tag so the shared listener can read it on click.
		callButton.setTag(number);
		callButton.setOnClickListener(callClickListener);
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Only inflates; all content is filled in by bindView, which the adapter calls for new and
		// recycled views alike.
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.layout_extra_settings_log_item, null);
		
		return view;
	}
	
}
