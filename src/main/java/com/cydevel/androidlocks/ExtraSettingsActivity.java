package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LogDatabase;
import com.cydevel.androidlocks.libs.TimeFormatter;

/**
 * The private features: tabs for the settings, the private call and message log and the secret
 * contacts.
 */
public final class ExtraSettingsActivity extends Activity {
	CheckBox autoRejectCallCheckBox;
	CheckBox interceptCallLogCheckBox;
	CheckBox interceptMessageLogCheckBox;
	CheckBox secretAlarmCheckBox;
	CheckBox autoFinishAppCheckBox;

	SimpleCursorAdapter contactsAdapter;
	Cursor contactsCursor;
	Cursor logCursor;
	LogCursorAdapter logAdapter;

	private LogDatabase database;
	private CursorRefreshListener refreshListener;
	private BroadcastReceiver screenOffReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_settings);
		database = LogDatabase.getInstance(this);

		TabHost tabHost = (TabHost) findViewById(R.id.extraSettingsTabHost);
		tabHost.setup();
		addTab(tabHost, "settings", R.string.settings_tab_text, R.id.settingsTab);
		addTab(tabHost, "log", R.string.log_tab_text, R.id.logTab);
		addTab(tabHost, "contacts", R.string.contacts_tab_text, R.id.contactsTab);

		autoRejectCallCheckBox = setupToggle(R.id.autoRejectCallLayout, R.id.autoRejectCallCheckBox,
				"preference_setting_auto_reject_call_enable_key", new AutoRejectCallToggleListener(this));
		interceptCallLogCheckBox = setupToggle(R.id.interceptCallLogLayout, R.id.interceptCallLogCheckBox,
				"preference_setting_intercept_call_log_enable_key", new InterceptCallLogToggleListener(this));
		interceptMessageLogCheckBox = setupToggle(R.id.interceptMessageLogLayout, R.id.interceptMessageLogCheckBox,
				"preference_setting_intercept_message_log_enable_key", new InterceptMessageLogToggleListener(this));
		secretAlarmCheckBox = setupToggle(R.id.secretAlarmLayout, R.id.secretAlarmCheckBox,
				"preference_setting_secret_alarm_enable_key", new SecretAlarmToggleListener(this));
		autoFinishAppCheckBox = setupToggle(R.id.autoFinishAppLayout, R.id.autoFinishAppCheckBox,
				"preference_setting_auto_finish_app_enable_key", new AutoFinishToggleListener(this));
		findViewById(R.id.changePasswordLayout).setOnClickListener(new ChangePasswordClickListener(this));
		findViewById(R.id.removeExtraLayout).setOnClickListener(new RemoveExtraClickListener(this));
		findViewById(R.id.helpLayout).setOnClickListener(new HelpClickListener(this));

		logCursor = database.queryAllLogs();
		logAdapter = new LogCursorAdapter(this, this, logCursor);
		ListView logList = (ListView) findViewById(R.id.logListView);
		logList.setAdapter(logAdapter);
		LogItemClickListener logItemListener = new LogItemClickListener(this);
		logList.setOnItemClickListener(logItemListener);
		logList.setOnItemLongClickListener(logItemListener);
		RadioGroup typeGroup = (RadioGroup) findViewById(R.id.typeGroup);
		typeGroup.setOnCheckedChangeListener(new LogTypeChangeListener(this));
		findViewById(R.id.logDeleteLayout).setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.logDeleteButton).setOnClickListener(new DeleteAllLogClickListener(this));
		refreshListener = new CursorRefreshListener(this);
		database.addListener(refreshListener);

		contactsCursor = database.queryContacts();
		contactsAdapter = new SimpleCursorAdapter(this, R.layout.layout_extra_settings_contact_item, contactsCursor,
				new String[] { "name", "phone" }, new int[] { R.id.nameTextView, R.id.numberTextView });
		ListView contactsList = (ListView) findViewById(R.id.contactsListView);
		contactsList.setAdapter(contactsAdapter);
		contactsList.setOnItemClickListener(new ContactItemClickListener(this));
		contactsList.setOnItemLongClickListener(logItemListener);
		findViewById(R.id.addContactsButton).setOnClickListener(new AddContactClickListener(this));

		if (AppSettings.getBoolean(this, "preference_setting_auto_finish_app_enable_key"))
			registerScreenOffReceiver();
	}

	@Override
	protected void onDestroy() {
		unregisterScreenOffReceiver();
		database.removeListener(refreshListener);
		logCursor.close();
		contactsCursor.close();
		super.onDestroy();
	}

	private void addTab(TabHost tabHost, String tag, int textId, int contentId) {
		View indicator = getLayoutInflater().inflate(R.layout.layout_extra_tab_item, null);
		((TextView) indicator.findViewById(R.id.tabTextView)).setText(textId);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(contentId));
	}

	private CheckBox setupToggle(int layoutId, int checkBoxId, String key, View.OnClickListener listener) {
		CheckBox checkBox = (CheckBox) findViewById(checkBoxId);
		checkBox.setChecked(AppSettings.getBoolean(this, key));
		findViewById(layoutId).setOnClickListener(listener);
		return checkBox;
	}

	/** Shows the calls (1), the messages (2) or all entries (otherwise); the delete button follows. */
	final void setLogType(int type) {
		Cursor old = logCursor;
		View.OnClickListener deleteListener;
		if (type == 1) {
			logCursor = database.queryCallLog();
			deleteListener = new CallLogDeleteClickListener(this);
		} else if (type == 2) {
			logCursor = database.querySmsLog();
			deleteListener = new MessageLogDeleteClickListener(this);
		} else {
			logCursor = database.queryAllLogs();
			deleteListener = new DeleteAllLogClickListener(this);
		}
		logAdapter.changeCursor(logCursor);
		findViewById(R.id.logDeleteButton).setOnClickListener(deleteListener);
		if (old != logCursor) old.close();
	}

	final void addContact(String name, String phone, String email) {
		database.insertContact(name, phone, email);
	}

	final void updateContact(long id, String name, String phone, String email) {
		database.updateContact(id, name, phone, email);
	}

	final void showDeleteContactDialog(long id) {
		ExtraAlertDialog dialog = new ExtraAlertDialog(this);
		dialog.setTitle(R.string.delete_contact_title_text);
		dialog.setMessage(R.string.delete_contact_message_text);
		dialog.setPositiveListener(new ConfirmDeleteContactListener(this, id, dialog));
		dialog.setNegativeListener(new DismissDeleteDialogListener(this, dialog));
		dialog.show();
	}

	final void callNumber(String number) {
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}

	final String formatDuration(long seconds) {
		return getString(R.string.callDetailsDurationFormat, seconds / 60, seconds % 60);
	}

	final void showAddContactDialog() {
		ExtraAlertDialog dialog = new ExtraAlertDialog(this);
		dialog.setTitle(R.string.contact_details_add_contact_text);
		View contents = getLayoutInflater().inflate(R.layout.layout_extra_settings_contact_details, null);
		dialog.setCustomContentsView(contents);
		dialog.setPositiveButton(R.string.lockpassword_ok_label, new SaveContactListener(this,
				(EditText) contents.findViewById(R.id.nameEditText), (EditText) contents.findViewById(R.id.phoneEditText),
				(EditText) contents.findViewById(R.id.emailEditText), dialog));
		dialog.setNegativeListener(new DismissAddDialogListener(this, dialog));
		dialog.show();
	}

	/** The cursor is positioned at the contact to edit. */
	final void showEditContactDialog(Cursor cursor) {
		ExtraAlertDialog dialog = new ExtraAlertDialog(this);
		dialog.setTitle(R.string.contact_details_edit_contact_text);
		View contents = getLayoutInflater().inflate(R.layout.layout_extra_settings_contact_details, null);
		EditText nameEdit = (EditText) contents.findViewById(R.id.nameEditText);
		EditText phoneEdit = (EditText) contents.findViewById(R.id.phoneEditText);
		EditText emailEdit = (EditText) contents.findViewById(R.id.emailEditText);
		nameEdit.setText(LogDatabase.getName(cursor));
		phoneEdit.setText(LogDatabase.getPhone(cursor));
		emailEdit.setText(LogDatabase.getEmail(cursor));
		dialog.setCustomContentsView(contents);
		dialog.setPositiveButton(R.string.lockpassword_ok_label, new UpdateContactListener(this,
				nameEdit, phoneEdit, emailEdit, LogDatabase.getRowId(cursor), dialog));
		dialog.setNegativeListener(new DismissUpdateDialogListener(this, dialog));
		dialog.show();
	}

	/** Details of a call entry: call back or write a message; opening a call marks the calls read. */
	final void showCallLogDialog(String number, String name, long date, long duration) {
		ExtraAlertDialog dialog = new ExtraAlertDialog(this);
		dialog.setTitle(R.string.call_log_title_text);
		View contents = getLayoutInflater().inflate(R.layout.layout_extra_settings_call_log_details, null);
		((TextView) contents.findViewById(R.id.nameTextView)).setText(name == null ? number : name);
		((TextView) contents.findViewById(R.id.numberTextView)).setText(number);
		((TextView) contents.findViewById(R.id.dateTextView)).setText(TimeFormatter.formatTimestamp(this, date));
		((TextView) contents.findViewById(R.id.durationTextView)).setText(formatDuration(duration));
		dialog.setCustomContentsView(contents);
		dialog.setPositiveButton(R.string.button_call_text, new CallNumberListener(this, number, dialog));
		dialog.setNegativeButton(new WriteMessageListener(this, number, name, dialog));
		dialog.show();
		database.markAllCallsRead();
	}

	/**
	 * A message to number: shows the received or sent text when there is one, and a field to send
	 * a new one. Opening an unread message marks it read.
	 */
	final void showSmsLogDialog(String number, String name, String message, long date, boolean isNew, long id) {
		ExtraAlertDialog dialog = new ExtraAlertDialog(this);
		dialog.setTitle(R.string.message_log_title_text);
		View contents = getLayoutInflater().inflate(R.layout.layout_extra_settings_sms_log_details, null);
		((TextView) contents.findViewById(R.id.nameTextView)).setText(name == null ? number : name);
		TextView messageText = (TextView) contents.findViewById(R.id.messageTextView);
		if (message == null) {
			messageText.setVisibility(View.GONE);
		} else {
			messageText.setText(message);
			((TextView) contents.findViewById(R.id.dateTextView)).setText(TimeFormatter.formatTimestamp(this, date));
		}
		EditText input = (EditText) contents.findViewById(R.id.inputEditText);
		contents.findViewById(R.id.sendButton).setOnClickListener(new SendSmsListener(this, input, number, dialog));
		contents.findViewById(R.id.closeButton).setOnClickListener(new DismissSmsDialogListener(this, dialog));
		dialog.setCustomContentsView(contents);
		dialog.setCustomBottomView(new View(this));
		dialog.show();
		if (isNew && id != -1L) database.markSmsRead(id);
	}

	/** Long press on a log entry or a contact: call, send a message, delete. */
	final void showContextMenu(String number, String name, Cursor cursor, int position) {
		View menu = getLayoutInflater().inflate(R.layout.layout_extra_context_menu, null);
		ExtraContextMenuDialog dialog = new ExtraContextMenuDialog(this, menu);
		ContextMenuItemListener listener = new ContextMenuItemListener(this, number, name, cursor, position, dialog);
		menu.findViewById(R.id.callLayout).setOnClickListener(listener);
		menu.findViewById(R.id.messageLayout).setOnClickListener(listener);
		menu.findViewById(R.id.deleteLayout).setOnClickListener(listener);
		dialog.show();
	}

	final void registerScreenOffReceiver() {
		if (screenOffReceiver != null) return;
		screenOffReceiver = new ActivityFinishReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	final void unregisterScreenOffReceiver() {
		if (screenOffReceiver == null) return;
		unregisterReceiver(screenOffReceiver);
		screenOffReceiver = null;
	}
}
