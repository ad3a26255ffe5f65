/*
 * Resources wrapper that replaces four branding colours with hex values stored in the private
 * "color_preferences" file, and reads and writes other branding settings in that same file.
 * Colours missing from preferences, and all other ids, resolve from the app's resources as usual.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.global.Constants;

public class BrandingResources extends Resources {

	private SharedPreferences mBrandingPreferences;

	private final String SHARP_SIGN = "#";

	/**
	 * Shares the original's assets, display metrics and configuration; the application instance
	 * must already exist when this runs.
	 */
	public BrandingResources(Resources orig) {
		super(orig.getAssets(), orig.getDisplayMetrics(), orig.getConfiguration());
		mBrandingPreferences = LorrabexApplication.getInstance().getSharedPreferences(
				"color_preferences", Context.MODE_PRIVATE);
	}

	@Override
	public int getColor(int id) throws NotFoundException {
		return getColor(id, null);
	}

	@Override
	public int getColor(int id, Theme theme) throws Resources.NotFoundException {
		switch (id) {
			case R.color.branding_primary_dark:
				return getBrandingColor(Constants.COLOR_PRIMARY_DARK, id);
			case R.color.branding_primary_light:
				return getBrandingColor(Constants.COLOR_PRIMARY_LIGHT, id);
			case R.color.branding_secondary:
				return getBrandingColor(Constants.COLOR_SECONDARY, id);
			case R.color.branding_tertiary:
				return getBrandingColor(Constants.COLOR_TERTIARY, id);
			default:
				// The theme-aware overload exists from API 23, so older versions fall back to the
				// single-argument call.
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? super.getColor(id, theme) : super.getColor(id);
		}
	}

	/**
	 * Stored values lack the leading '#': "FF5722" becomes "#FF5722" and parses to 0xFFFF5722. An
	 * empty or absent value falls back to the resource colour, and a malformed one makes
	 * Color.parseColor throw IllegalArgumentException.
	 */
	private int getBrandingColor(String preferenceName, int resId) {

		String preferenceColor = mBrandingPreferences.getString(preferenceName, "");
		return !"".equals(preferenceColor)
				? Color.parseColor(SHARP_SIGN + preferenceColor) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
				super.getColor(resId, null) : super.getColor(resId);
	}

	public boolean hasLeaderboard() {
		return mBrandingPreferences.getBoolean("leaderboard", false);
	}

	public String getModuleName() {
		return mBrandingPreferences.getString("module_name", "");
	}

	public void setModuleName(String name) {
		// apply writes to disk asynchronously, but getters see the new value immediately.
		mBrandingPreferences.edit().putString("module_name", name).apply();
	}

	public String getCompanyLogo() {
		return mBrandingPreferences.getString("logo", "");
	}

	public String getProgramName() {
		return mBrandingPreferences.getString("program_name", "");
	}

	public void setProgramName(String name) {
		mBrandingPreferences.edit().putString("program_name", name).apply();
	}

	public String getCompanyName() {
		return mBrandingPreferences.getString("company_name", "");
	}

	public String getPatternName() {
		return mBrandingPreferences.getString("pattern_name", "");
	}

	public void setPatternName(String pattern) {
		mBrandingPreferences.edit().putString("pattern_name", pattern).apply();
	}

	/**
	 * Removes every key in the file, including module, program and pattern names and the language,
	 * so colours revert to resource defaults.
	 */
	public void clearBranding() {
		mBrandingPreferences.edit().clear().apply();
	}

	public String getLanguage() {
		return mBrandingPreferences.getString("language", "");
	}
}
