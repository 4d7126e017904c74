/*
 * Shows a screen listing font names. onCreate loads a banner ad, reads the "fontflg" extra and
 * fills a list with 33 fixed font names, in order, through FontListAdapter. It also wires the back
 * and settings buttons. The settings button opens a popup menu whose three rows open Ketvity,
 * share the app, or open its store page. When the flag is set, going back first launches Mortiv.
 */
package com.selmevex.keyboardhosue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import ui.adapter.FontListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Fbvity extends Activity {
    public ListView fontList;
    /**
     * The order of these labels must match the switch positions 0, 1 and 2 in showPopupMenu, so
     * reordering them changes which action each row runs.
     */
    public String[] menuItems = {"Setting", "Tell Your Friend", "Rate Us"};

    public AdView mAdView;

    /**
     * Set in onCreate from the "fontflg" extra and read only by onBackPressed.
     */
    public boolean fromFontFlag = false;

    public ArrayList<String> fontNames = null;
    public ImageButton backButton, settingsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);

        // Admob Code
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; the ad loads asynchronously into the banner
        // from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // If the starting intent has no "fontflg" extra, this defaults to false, so back behaves
        // normally.
        fromFontFlag = getIntent().getBooleanExtra("fontflg", false);

        fontList = findViewById(R.id.fontlist);
        // The adapter receives the names in exactly this insertion order: 5 + 5 + 5 + 5 + 5 + 5 +
        // 3 = 33 entries.
        fontNames = new ArrayList<>();
        fontNames.add("Default");
        fontNames.add("Serif-Regular");
        fontNames.add("Serif-Bold");
        fontNames.add("Serif-Italic");
        fontNames.add("Serif-Bolditalic");

        fontNames.add("Pinyon Font");
        fontNames.add("Riesling Font");
        fontNames.add("Charming Font");
        fontNames.add("Gentle Touch Font");
        fontNames.add("Typewritter Font");

        fontNames.add("AYearWithoutRain Font");
        fontNames.add("AA TypeWritter Font");
        fontNames.add("Abricos Font");
        fontNames.add("Caesar Font");
        fontNames.add("King Richard Font");

        fontNames.add("Alienoid Flux Font");
        fontNames.add("Concrete Shoes Font");
        fontNames.add("Maiden Orange Font");
        fontNames.add("Marketing Script Font");
        fontNames.add("Rechtman Script Font");

        fontNames.add("Podkova Font");
        fontNames.add("Play Font");
        fontNames.add("KG Only Font");
        fontNames.add("Monitorica-Rg Font");
        fontNames.add("Johanna Italic Font");

        fontNames.add("London Font");
        fontNames.add("Calligraphia Font");
        fontNames.add("SloppyJoes Font");
        fontNames.add("MyHandwriting Font");
        fontNames.add("rousseau Font");

        fontNames.add("Twilight Font");
        fontNames.add("Kenny Font");
        fontNames.add("Redressed Font");

        backButton = findViewById(R.id.BackButton);
        settingsButton = findViewById(R.id.btnkeyboardSetting);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context passed here is used only for getPackageName in the share
                // and rate actions.
                showPopupMenu(getApplicationContext(),settingsButton);
            }
        });

        FontListAdapter fontListAdapter = new FontListAdapter(getApplicationContext(), fontNames);
        fontList.setAdapter(fontListAdapter);
    }

    // Display Pop Up Menu
    @SuppressLint("NewApi") public void showPopupMenu(final Context context, ImageButton settingsButton) {

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the view becomes the content of a PopupWindow rather
        // than a child of this layout.
        @SuppressLint("InflateParams") final View popupView = layoutInflater.inflate(R.layout.popup, null);
        ListView list = popupView.findViewById(R.id.listView1);

        ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items, R.id.textdata,  menuItems);

        list.setAdapter(arrayadapter);

        // The final true makes the popup focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);

        // Offsets come from dimension resources in pixels and are truncated to int before
        // positioning the popup below the button.
        int x = (int) getResources().getDimension(R.dimen.popup_x);
        int y = (int) getResources().getDimension(R.dimen.popup_y);
        popupWindow.showAsDropDown(settingsButton, x, y);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow menuItems: 0 opens Ketvity with "backflg" false, 1 sends a
                // plain-text share through a chooser, and 2 opens the store listing.
                switch(position){
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), Ketvity.class);
                        intent.putExtra("backflg",false);
                        startActivity(intent);
                        break;

                    case 1:
                        // Any failure while building or starting the share chooser is swallowed,
                        // and the popup is still dismissed afterwards.
                        try {
                            Intent intent1 = new Intent(
                                    android.content.Intent.ACTION_SEND);
                            intent1.setType("text/plain");
                            intent1.putExtra(
                                    android.content.Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
                            intent1.putExtra(
                                    android.content.Intent.EXTRA_TEXT,
                                    "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" +context.getPackageName()
                                            + " \n\n");
                            startActivity(Intent.createChooser(intent1,
                                    "Choose one"));
                        } catch (Exception e) {
                        }

                        break;

                    case 2:
                        // Tries the market: scheme first. If no installed app handles it,
                        // ActivityNotFoundException falls back to the web listing for the same
                        // package name.
                        try {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + context.getPackageName())));
                        }
                        break;

                    // Returns without dismissing, but this branch is only reached for positions
                    // past 2, which the three-item adapter never produces.
                    default:
                        return;
                }
                // Runs after every handled item, so the menu closes once its action has been
                // started.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened with the flag, Mortiv is started in a new task before super finishes this
        // activity as usual.
        if (fromFontFlag){
            Intent intent = new Intent(getApplicationContext(), Mortiv.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
