/*
 * Declares what a program page view must do: fill its image, title, button text, logo and branding
 * colours and patterns from strings, set a badge counter, show a counter for an end time or a
 * starting-soon state, and open a program's details.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IProgramView extends BaseView {

  void setImage(String image);

  void setTitle(String title);

  void setBadgeButtonCounter(int joinLabel);

  void showCounter(long endTime);

  void startingSoon();

  void navigateToDetails(@NonNull Program item);

  void setBackgroundDrawablePattern(String backgroundPattern);

  void setBrandingColors(String buttonColors);

  void setCompanyLogo(String logo);

  void setButtonText(String label);

  void setBrandingPattern(String logoPattern);
}
