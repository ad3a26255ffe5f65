/*
 * Builds, but does not show, a non-cancellable update prompt with localized texts. The fromDrawer
 * flag selects the critical variant: alert icon, critical title and no cancel button, so the only
 * way out is to update.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

public class DialogUtils {

	public static Dialog createVersionReminderDialog(boolean fromDrawer, Activity mainActivity) {
		// Callers must check for null, which is returned when there is no activity.
		if (mainActivity == null) return null;

		final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity);

		alertBuilder.setTitle(fromDrawer ?
				LorrabexApplication.getLocalizedString("critical_update_available") :
				LorrabexApplication.getLocalizedString("update_available"));

		alertBuilder.setMessage(LorrabexApplication.getLocalizedString("update_app"));
		alertBuilder.setCancelable(false);
		alertBuilder.setIcon(fromDrawer ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);

		// Opens the store listing for this package, then always finishes the activity and records
		// the dialog as shown, even if no app can handle the link.
		alertBuilder.setPositiveButton(LorrabexApplication.getLocalizedString("update"), (dialog, which) -> {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
			try {
				mainActivity.startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
			}
			mainActivity.finish();
			dialog.dismiss();
			LorrabexApplication.getInstance().setDialogShown();
		});

		if (!fromDrawer) {
			alertBuilder.setNegativeButton(LorrabexApplication.getLocalizedString("cancel"), (dialog, which) -> {
				dialog.dismiss();
				LorrabexApplication.getInstance().setDialogShown();
			});
		}

		AlertDialog dialog = alertBuilder.create();
		// Keeps the soft keyboard hidden while the dialog is on screen.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		return dialog;
	}
}
