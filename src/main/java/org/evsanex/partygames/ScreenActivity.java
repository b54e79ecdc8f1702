/*
 * Start screen and language switcher. onCreate first applies any language saved in the "Settings"
 * preferences, then inflates the layout, so its strings load in that language. The settings button
 * opens a single-choice dialog of three languages. Choosing one sets the default locale and the
 * resources configuration, saves the code under "My language" and recreates the activity so every
 * string reloads. The play button opens GamesCollection.
 */
package org.evsanex.partygames;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

public class ScreenActivity extends AppCompatActivity {
    View.OnClickListener openLanguageDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        showChangeLanguageDialog();
        }
    };
    View.OnClickListener openGamesCollection = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
            startActivity(intent);
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView; the layout takes its strings from whichever
        // configuration is active when it is inflated.
        loadLocale();
        setContentView(R.layout.activity_screen);
        Button setting = findViewById(R.id.playButton2);

        setting.setOnClickListener(openLanguageDialog);
        final Button play = findViewById(R.id.playButton);
        play.setOnClickListener(openGamesCollection);
    }

    private void showChangeLanguageDialog() {
        final  String Arabic =  "عربي";
        final  String English = "English";
        final  String Hebrew = "עברית";
        // Order matters: the click handler maps index 0 to Arabic, 1 to English and 2 to Hebrew.
        final  String listItems[] ={Arabic,English,Hebrew};
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(ScreenActivity.this);
        mbuilder.setTitle(R.string.changeLanguage);
        // A checked item of -1 starts the list with nothing selected.
        mbuilder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                if (i ==1)
                {
                    setLocal("en");
                    // recreate runs onCreate again, so loadLocale reapplies the code that setLocal
                    // just saved.
                    recreate();
                }
                if (i ==0)
                { setLocal("ar");
                    recreate();}
                if (i ==2)
                { setLocal("iw", "iw-rIL", "he");
                    recreate();}
                // Runs for every choice after the matching branch, closing the dialog.
                dialog.dismiss();

            }
        });
        AlertDialog mDialog = mbuilder.create();
        mDialog.show();
    }
    /**
     * Sets the JVM default locale and updates the base context's resources, then stores the code;
     * apply writes the preferences asynchronously.
     */
    private void setLocal(String lang){
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale= locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics()
        );
        SharedPreferences.Editor editor =getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("My language",lang);
        editor.apply();
    }
    private void setLocal(String lang,String con,String var){
        // Locale(language, country, variant) keeps all three parts in one locale.
        Locale locale = new Locale(lang,con,var);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale= locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics()
        );
        SharedPreferences.Editor editor =getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("My language",lang);
        editor.putString("My language",con);
        editor.putString("My language",var);
        editor.apply();
    }
    /**
     * With nothing saved the default is an empty string, and the device's own language is kept.
     */
    public void loadLocale(){
        SharedPreferences prefs = getSharedPreferences("Settings",MODE_PRIVATE);
        String language = prefs.getString("My language","");
        if (!language.isEmpty())
            setLocal(language);
    }

}
