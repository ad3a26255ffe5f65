/*
 * Helpers for showing HTML text, either parsed into Spanned text or loaded into a restricted
 * WebView page styled with the caller's colours, size and alignment. Links tapped in that page
 * never load inside the WebView. Phone links go to the dialer, mail links to an email app, and any
 * other link that passes isValidUrl to an external viewer.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

public class WebViewTools {

	public static CharSequence stringToHtml(String htmlString) {

		if (htmlString == null) {
			return null;
		}
		// Carriage returns and line feeds are removed before parsing, so "a\r\nb" becomes "ab"
		// with no space.
		htmlString = htmlString.replaceAll("(\\r|\\n)", "");
		return fromHtml(htmlString);
	}

	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String html) {
		// FROM_HTML_MODE_LEGACY exists from API 24; older versions use the deprecated
		// single-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			return Html.fromHtml(html);
		}
	}

	/**
	 * prepareWebViewContainer applies this first, so its image settings add to these.
	 */
	public static void initWebView(@NonNull WebView webView) {
		webView.setScrollContainer(false);
		webView.setHorizontalScrollBarEnabled(false);

		WebSettings webSettings = webView.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(false);
		webSettings.setGeolocationEnabled(false);
		webSettings.setNeedInitialFocus(false);
		webSettings.setSaveFormData(false);
	}

	public static void prepareWebViewContainer(WebView textWebView, String text, int textSize, String fontColor, boolean alignRight, String backgroundColor) {

		if (textWebView == null) {
			return;
		}

		String textAlign = alignRight ? "right" : "left";

		initWebView(textWebView);

		WebSettings webSettings = textWebView.getSettings();
		// Images never appear: network images are blocked and automatic image loading is off.
		webSettings.setBlockNetworkImage(true);
		webSettings.setLoadsImagesAutomatically(false);

		// backgroundColor must be a string Color.parseColor accepts, such as "#FFFFFF", or this
		// throws; the same string is reused in the body CSS.
		textWebView.setBackgroundColor(Color.parseColor(backgroundColor));

		// text goes into the body as HTML markup, textSize is in CSS pixels, and links get a fixed
		// blue colour without underline.
		String styledHtml = "<html><head><meta http-equiv='Content-Type' content='text/html' charset='UTF-8' />"
				+ "<style type=\"text/css\"> a{color:#0080FF;text-decoration:none;}</style>" + "</head>"
				+ "<body style='background-color:" + backgroundColor + ";font-size:" + textSize + "px;  text-align:" + textAlign
				+ ";  word-wrap:break-word; color:" + fontColor + "; '>"
				+ text + "</body></html>";

		textWebView.setWebViewClient(getWebViewClient());
		textWebView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
	}

	@NonNull
	public static WebViewClient getWebViewClient() {
		return new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Activities are started from the application context, which requires
				// FLAG_ACTIVITY_NEW_TASK on each intent.
				Context context = LorrabexApplication.getInstance();

				if (url.startsWith("tel:")) {
					// Devices without telephony ignore tel links; ACTION_DIAL only opens the
					// dialer with the number filled in, without placing a call.
					boolean hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
					if (hasTelephony) {

						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}

					return true;
				} else if (url.startsWith("mailto:")) {

					try {
						MailTo mt = MailTo.parse(url);
						Intent intent = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						context.startActivity(intent);

					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}

					view.reload();
					return true;
				}

				return runExternalLink(url);
			}

			private boolean runExternalLink(String url) {
				LorrabexApplication app = LorrabexApplication.getInstance();
				// Strips every slash-prefixed %22 and %27 sequence, then one leading "data:"
				// prefix, before validating. A URL that fails validation is dropped silently.
				url = url.replaceAll("\\/%22", "").replaceAll("\\/%27", "");
				url = url.startsWith("data:") ? url.replaceFirst("data:", "") : url;

				if (isValidUrl(url, app)) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						app.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true;
			}

			public Intent newEmailIntent(String address, String subject, String body, String cc) {
				Intent intent = new Intent(Intent.ACTION_SEND);

				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
				intent.putExtra(Intent.EXTRA_TEXT, body);
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				if (cc != null) {
					intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
				}
				// The message/rfc822 type limits the chooser to email apps; CC is added only when
				// the link has one.
				intent.setType("message/rfc822");
				return intent;
			}
		};
	}

	public static boolean isValidUrl(String deepLink, Context context) {
		String scheme = "^(" + context.getString(R.string.lorrabex_scheme) + "|" +
				"http|https|Http|Https|rtsp|Rtsp):\\/\\/(.*)";
		StringBuilder builder = new StringBuilder();

		// The builder only assembles the pattern, and matches requires the whole link to fit it.
		deepLink = !deepLink.matches(builder.append(scheme).toString()) ? "http://" + deepLink : deepLink;

		builder.delete(0, builder.length());

		return Patterns.WEB_URL.matcher(deepLink).matches();
	}
}
