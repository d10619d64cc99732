/*
 * Builds the ScrollFormBinding for SettingsActivity: e() inflates R.layout.scroll_form without
 * attaching it to a parent, then looks up 46 child views by id in a fixed alphabetical order. It
 * passes them to the binding's constructor in that same order, after the root cast to ScrollView.
 * Before each lookup it records the id in missingId, so the first null result drops straight out
 * of the nested checks and that id becomes the message of a NullPointerException. A non-null view
 * of the wrong type fails its cast with ClassCastException instead, and no partly filled binding
 * is ever returned.
 */
package com.valletec.galretor.ui.screen.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.ScrollFormBinding;

import com.google.android.material.chip.Chip;
import com.valletec.galretor.R;

import androidx.appcompat.app.AppCompatActivity;

import mh.a_2;

import app.util2.i_2;

/**
 * Holds the activity whose LayoutInflater is used; SettingsActivity creates one with itself for
 * its binding lazy, so e() first runs on the first getBinding() call.
 */
public final class SettingsBindingFactory extends i_2 implements a_2 {
    public final AppCompatActivity $activity;

    public SettingsBindingFactory(AppCompatActivity activity) {
        super(0);
        this.$activity = activity;
    }

    /**
     * Each call inflates a fresh view tree and builds a new binding; reuse across calls comes only
     * from the caller's lazy.
     */
    @Override
    public Object e() {
        LayoutInflater layoutInflater = this.$activity.getLayoutInflater();
        // With a null parent and attachToRoot false, the scroll_form root itself is returned
        // unattached, and no layout parameters are generated for it from a parent;
        // SettingsActivity attaches it with setContentView.
        View inflate = layoutInflater.inflate(R.layout.scroll_form, null, false);
        // missingId always holds the id about to be looked up; its starting value is also the
        // first id checked, so a missing appNameText is reported under its own name.
        int missingId = R.id.appNameText;
        // A null result for an id is treated as that view being absent from the inflated layout;
        // the cast succeeds only if the view found is a TextView or a subclass.
        TextView textView = (TextView) l6.a_2.g(inflate, R.id.appNameText);
        if (textView != null) {
            // appVersionText is tried only if appNameText was found; every later id is likewise
            // tried only when all earlier lookups succeeded.
            missingId = R.id.appVersionText;
            TextView textView2 = (TextView) l6.a_2.g(inflate, R.id.appVersionText);
            if (textView2 != null) {
                // Example: with both text views present but btnChat absent, missingId is btnChat
                // when the lookup returns null. Every later if is skipped, and the exception names
                // btnChat, not any later missing id.
                missingId = R.id.btnChat;
                Button button = (Button) l6.a_2.g(inflate, R.id.btnChat);
                if (button != null) {
                    // btnFeedback and btnVote, like btnChat, are cast to Button; a MaterialButton
                    // would also pass, since it extends Button.
                    missingId = R.id.btnFeedback;
                    Button button2 = (Button) l6.a_2.g(inflate, R.id.btnFeedback);
                    if (button2 != null) {
                        missingId = R.id.btnVote;
                        Button button3 = (Button) l6.a_2.g(inflate, R.id.btnVote);
                        if (button3 != null) {
                            missingId = R.id.buttonColorTheme;
                            // The Chip ids must be Material Chip views or subclasses; the binding
                            // takes four of them, here and at footerIntervalFour, footerVolume and
                            // twitterButton.
                            Chip chip = (Chip) l6.a_2.g(inflate, R.id.buttonColorTheme);
                            if (chip != null) {
                                // buttonPrivacy is lookup 7; its Button becomes the 8th
                                // constructor argument, counting the ScrollView root as the 1st,
                                // and every lookup n lands at argument n+1 the same way.
                                missingId = R.id.buttonPrivacy;
                                Button button4 = (Button) l6.a_2.g(inflate, R.id.buttonPrivacy);
                                if (button4 != null) {
                                    // buyGroupOption and creditsGroupOption are the buttons
                                    // SettingsActivity checks in firstGroup for high-resolution
                                    // images off and on respectively.
                                    missingId = R.id.buyGroupOption;
                                    RadioButton radioButton = (RadioButton) l6.a_2.g(inflate, R.id.buyGroupOption);
                                    if (radioButton != null) {
                                        missingId = R.id.creditsGroupOption;
                                        RadioButton radioButton2 = (RadioButton) l6.a_2.g(inflate, R.id.creditsGroupOption);
                                        if (radioButton2 != null) {
                                            // devText is lookup 10; if it is absent, the nine
                                            // views already found are dropped along with the
                                            // inflated tree, and the message names devText.
                                            missingId = R.id.devText;
                                            TextView textView3 = (TextView) l6.a_2.g(inflate, R.id.devText);
                                            if (textView3 != null) {
                                                missingId = R.id.fifthGroup;
                                                RadioGroup radioGroup = (RadioGroup) l6.a_2.g(inflate, R.id.fifthGroup);
                                                if (radioGroup != null) {
                                                    // fifthGroupSuboption and, two lookups later,
                                                    // fifthGroupSuboptionThree are the buttons
                                                    // SettingsActivity checks for lazy loading off and
                                                    // on.
                                                    missingId = R.id.fifthGroupSuboption;
                                                    RadioButton radioButton3 = (RadioButton) l6.a_2.g(inflate, R.id.fifthGroupSuboption);
                                                    if (radioButton3 != null) {
                                                        missingId = R.id.fifthGroupSuboptionHeading;
                                                        TextView textView4 = (TextView) l6.a_2.g(inflate, R.id.fifthGroupSuboptionHeading);
                                                        if (textView4 != null) {
                                                            missingId = R.id.fifthGroupSuboptionThree;
                                                            RadioButton radioButton4 = (RadioButton) l6.a_2.g(inflate, R.id.fifthGroupSuboptionThree);
                                                            if (radioButton4 != null) {
                                                                // Heading TextViews are required just like the
                                                                // buttons; a layout without
                                                                // fifthGroupSuboptionThreeHeading fails here, with
                                                                // that id in the message.
                                                                missingId = R.id.fifthGroupSuboptionThreeHeading;
                                                                TextView textView5 = (TextView) l6.a_2.g(inflate, R.id.fifthGroupSuboptionThreeHeading);
                                                                if (textView5 != null) {
                                                                    missingId = R.id.firstGroup;
                                                                    RadioGroup radioGroup2 = (RadioGroup) l6.a_2.g(inflate, R.id.firstGroup);
                                                                    if (radioGroup2 != null) {
                                                                        missingId = R.id.footerButton;
                                                                        Button button5 = (Button) l6.a_2.g(inflate, R.id.footerButton);
                                                                        if (button5 != null) {
                                                                            // footerIntervalFour, lookup 18, and footerVolume,
                                                                            // lookup 20, sit on either side of the footerTitle
                                                                            // text view, so arguments 19 to 21 are Chip,
                                                                            // TextView, Chip.
                                                                            missingId = R.id.footerIntervalFour;
                                                                            Chip chip2 = (Chip) l6.a_2.g(inflate, R.id.footerIntervalFour);
                                                                            if (chip2 != null) {
                                                                                // Every lookup follows the same three steps: record
                                                                                // the id, fetch and cast, test for null. A new view
                                                                                // needs all three, plus its argument at the matching
                                                                                // constructor position.
                                                                                missingId = R.id.footerTitle;
                                                                                TextView textView6 = (TextView) l6.a_2.g(inflate, R.id.footerTitle);
                                                                                if (textView6 != null) {
                                                                                    missingId = R.id.footerVolume;
                                                                                    Chip chip3 = (Chip) l6.a_2.g(inflate, R.id.footerVolume);
                                                                                    if (chip3 != null) {
                                                                                        // R.id.fourthGroup is looked up as a RadioButton;
                                                                                        // SettingsActivity checks it when Pokemon wallpapers
                                                                                        // are off, and checks fourthGroupSuboption, the next
                                                                                        // lookup, when they are on.
                                                                                        missingId = R.id.fourthGroup;
                                                                                        RadioButton radioButton5 = (RadioButton) l6.a_2.g(inflate, R.id.fourthGroup);
                                                                                        if (radioButton5 != null) {
                                                                                            missingId = R.id.fourthGroupSuboption;
                                                                                            RadioButton radioButton6 = (RadioButton) l6.a_2.g(inflate, R.id.fourthGroupSuboption);
                                                                                            if (radioButton6 != null) {
                                                                                                missingId = R.id.fourthGroupSuboptionHeading;
                                                                                                TextView textView7 = (TextView) l6.a_2.g(inflate, R.id.fourthGroupSuboptionHeading);
                                                                                                if (textView7 != null) {
                                                                                                    // fourthGroupSuboptionTwo is cast to RadioGroup,
                                                                                                    // unlike the RadioButton ids around it, so its
                                                                                                    // layout element must be a RadioGroup or a subclass.
                                                                                                    missingId = R.id.fourthGroupSuboptionTwo;
                                                                                                    RadioGroup radioGroup3 = (RadioGroup) l6.a_2.g(inflate, R.id.fourthGroupSuboptionTwo);
                                                                                                    if (radioGroup3 != null) {
                                                                                                        // The four refresh buttons are fetched in number
                                                                                                        // order, as lookups 25 to 28. SettingsActivity
                                                                                                        // checks button 1 for 120 or 240 minutes or never,
                                                                                                        // and buttons 2 to 4 for 15, 30 and 60 minutes.
                                                                                                        missingId = R.id.fourthRadioButton1;
                                                                                                        RadioButton radioButton7 = (RadioButton) l6.a_2.g(inflate, R.id.fourthRadioButton1);
                                                                                                        if (radioButton7 != null) {
                                                                                                            missingId = R.id.fourthRadioButton2;
                                                                                                            RadioButton radioButton8 = (RadioButton) l6.a_2.g(inflate, R.id.fourthRadioButton2);
                                                                                                            if (radioButton8 != null) {
                                                                                                                missingId = R.id.fourthRadioButton3;
                                                                                                                RadioButton radioButton9 = (RadioButton) l6.a_2.g(inflate, R.id.fourthRadioButton3);
                                                                                                                if (radioButton9 != null) {
                                                                                                                    missingId = R.id.fourthRadioButton4;
                                                                                                                    RadioButton radioButton10 = (RadioButton) l6.a_2.g(inflate, R.id.fourthRadioButton4);
                                                                                                                    if (radioButton10 != null) {
                                                                                                                        // fourthSubheadingText is lookup 29 and becomes
                                                                                                                        // argument 30, right after the four refresh buttons
                                                                                                                        // in the constructor call.
                                                                                                                        missingId = R.id.fourthSubheadingText;
                                                                                                                        TextView textView8 = (TextView) l6.a_2.g(inflate, R.id.fourthSubheadingText);
                                                                                                                        if (textView8 != null) {
                                                                                                                            missingId = R.id.nineGroupOption;
                                                                                                                            RadioGroup radioGroup4 = (RadioGroup) l6.a_2.g(inflate, R.id.nineGroupOption);
                                                                                                                            if (radioGroup4 != null) {
                                                                                                                                // radioFive comes before radioFour because the order
                                                                                                                                // is alphabetical by entry name; SettingsActivity
                                                                                                                                // checks radioFour for shake refresh on and
                                                                                                                                // radioFive for off.
                                                                                                                                missingId = R.id.radioFive;
                                                                                                                                RadioButton radioButton11 = (RadioButton) l6.a_2.g(inflate, R.id.radioFive);
                                                                                                                                if (radioButton11 != null) {
                                                                                                                                    missingId = R.id.radioFour;
                                                                                                                                    RadioButton radioButton12 = (RadioButton) l6.a_2.g(inflate, R.id.radioFour);
                                                                                                                                    if (radioButton12 != null) {
                                                                                                                                        // radioNotification is cast to TextView; since
                                                                                                                                        // RadioButton extends TextView, a RadioButton with
                                                                                                                                        // this id would also pass the cast.
                                                                                                                                        missingId = R.id.radioNotification;
                                                                                                                                        TextView textView9 = (TextView) l6.a_2.g(inflate, R.id.radioNotification);
                                                                                                                                        if (textView9 != null) {
                                                                                                                                            missingId = R.id.ratingGroupOption;
                                                                                                                                            RadioGroup radioGroup5 = (RadioGroup) l6.a_2.g(inflate, R.id.ratingGroupOption);
                                                                                                                                            if (radioGroup5 != null) {
                                                                                                                                                // secondGroupSuboptionHeading is the AccuWeather
                                                                                                                                                // choice in SettingsActivity and is also checked
                                                                                                                                                // when a disabled OpenWeatherMap source is moved to
                                                                                                                                                // AccuWeather.
                                                                                                                                                missingId = R.id.secondGroupSuboptionHeading;
                                                                                                                                                RadioButton radioButton13 = (RadioButton) l6.a_2.g(inflate, R.id.secondGroupSuboptionHeading);
                                                                                                                                                if (radioButton13 != null) {
                                                                                                                                                    // Two TextViews follow the AccuWeather button in
                                                                                                                                                    // lookup order, so argument 36 is that RadioButton
                                                                                                                                                    // and arguments 37 and 38 are text views.
                                                                                                                                                    missingId = R.id.secondGroupSuboptionHeadingText;
                                                                                                                                                    TextView textView10 = (TextView) l6.a_2.g(inflate, R.id.secondGroupSuboptionHeadingText);
                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                        missingId = R.id.secondGroupSuboptionHeadingThree;
                                                                                                                                                        TextView textView11 = (TextView) l6.a_2.g(inflate, R.id.secondGroupSuboptionHeadingThree);
                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                            // secondOptionThree, lookup 38 and argument 39, is
                                                                                                                                                            // the button SettingsActivity checks when the stored
                                                                                                                                                            // source is OPEN_WEATHER_MAP.
                                                                                                                                                            missingId = R.id.secondOptionThree;
                                                                                                                                                            RadioButton radioButton14 = (RadioButton) l6.a_2.g(inflate, R.id.secondOptionThree);
                                                                                                                                                            if (radioButton14 != null) {
                                                                                                                                                                // secondaryRadioGroup is lookup 39; an absent view
                                                                                                                                                                // here ends the binding with the
                                                                                                                                                                // NullPointerException, and a view that is not a
                                                                                                                                                                // RadioGroup ends it with a ClassCastException.
                                                                                                                                                                missingId = R.id.secondaryRadioGroup;
                                                                                                                                                                RadioGroup radioGroup6 = (RadioGroup) l6.a_2.g(inflate, R.id.secondaryRadioGroup);
                                                                                                                                                                if (radioGroup6 != null) {
                                                                                                                                                                    // statusBarIconView is the only ImageView in the
                                                                                                                                                                    // binding.
                                                                                                                                                                    missingId = R.id.statusBarIconView;
                                                                                                                                                                    ImageView imageView = (ImageView) l6.a_2.g(inflate, R.id.statusBarIconView);
                                                                                                                                                                    if (imageView != null) {
                                                                                                                                                                        // thirdOptionOne and thirdOptionTwo are the imperial
                                                                                                                                                                        // and metric buttons that SettingsActivity checks
                                                                                                                                                                        // from the stored unit system.
                                                                                                                                                                        missingId = R.id.thirdOptionOne;
                                                                                                                                                                        RadioButton radioButton15 = (RadioButton) l6.a_2.g(inflate, R.id.thirdOptionOne);
                                                                                                                                                                        if (radioButton15 != null) {
                                                                                                                                                                            // thirdOptionOneText sits between the two unit
                                                                                                                                                                            // buttons in lookup order, so arguments 42 to 44 are
                                                                                                                                                                            // button, text, button.
                                                                                                                                                                            missingId = R.id.thirdOptionOneText;
                                                                                                                                                                            TextView textView12 = (TextView) l6.a_2.g(inflate, R.id.thirdOptionOneText);
                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                missingId = R.id.thirdOptionTwo;
                                                                                                                                                                                RadioButton radioButton16 = (RadioButton) l6.a_2.g(inflate, R.id.thirdOptionTwo);
                                                                                                                                                                                if (radioButton16 != null) {
                                                                                                                                                                                    // thirdRadioGroup is the seventh and last RadioGroup
                                                                                                                                                                                    // looked up.
                                                                                                                                                                                    missingId = R.id.thirdRadioGroup;
                                                                                                                                                                                    RadioGroup radioGroup7 = (RadioGroup) l6.a_2.g(inflate, R.id.thirdRadioGroup);
                                                                                                                                                                                    if (radioGroup7 != null) {
                                                                                                                                                                                        missingId = R.id.topDivider;
                                                                                                                                                                                        // topDivider is kept as a plain View with no cast,
                                                                                                                                                                                        // so any view type with that id satisfies the
                                                                                                                                                                                        // binding.
                                                                                                                                                                                        View topDivider = l6.a_2.g(inflate, R.id.topDivider);
                                                                                                                                                                                        if (topDivider != null) {
                                                                                                                                                                                            // twitterButton is lookup 46 and the last; once it
                                                                                                                                                                                            // is found, every required view exists and control
                                                                                                                                                                                            // reaches the return.
                                                                                                                                                                                            missingId = R.id.twitterButton;
                                                                                                                                                                                            Chip chip4 = (Chip) l6.a_2.g(inflate, R.id.twitterButton);
                                                                                                                                                                                            if (chip4 != null) {
                                                                                                                                                                                                // The root is cast to ScrollView, so the scroll_form
                                                                                                                                                                                                // root element must be one. The 46 found views
                                                                                                                                                                                                // follow in lookup order, and the parameter order
                                                                                                                                                                                                // must match exactly: neighbours sharing a type
                                                                                                                                                                                                // could be swapped and still compile.
                                                                                                                                                                                                return new ScrollFormBinding((ScrollView) inflate, textView, textView2, button, button2, button3, chip, button4, radioButton, radioButton2, textView3, radioGroup, radioButton3, textView4, radioButton4, textView5, radioGroup2, button5, chip2, textView6, chip3, radioButton5, radioButton6, textView7, radioGroup3, radioButton7, radioButton8, radioButton9, radioButton10, textView8, radioGroup4, radioButton11, radioButton12, textView9, radioGroup5, radioButton13, textView10, textView11, radioButton14, radioGroup6, imageView, radioButton15, textView12, radioButton16, radioGroup7, topDivider, chip4);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of the recorded id, so a missing btnChat yields a message ending
        // in id/btnChat.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
