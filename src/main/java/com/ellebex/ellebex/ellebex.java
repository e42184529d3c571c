/*
 * Runs a full-screen activity with five sized image views, four sound players started by
 * onPlayutton1 to onPlayutton4, and a toggle between two color schemes. onCreate creates the
 * players and calls SetResource to pick image ids that fit the screen. It then sizes the views
 * from the display metrics and paints the scheme that tConfig.bCheck currently selects.
 * onMyButtonClick repaints with the other scheme and flips tConfig.bCheck, so that static flag and
 * the png fields are the state both paths read.
 */
package com.ellebex.ellebex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ellebex extends AppCompatActivity {

    /**
     * Four players created in onCreate, each started by one onPlayutton handler and released in
     * onDestroy.
     */
    MediaPlayer Player1 = null;
    MediaPlayer Player2 = null;
    MediaPlayer Player3 = null;
    MediaPlayer Player4 = null;
    /**
     * Drawable ids resolved by SetResource for the chosen size: png1_* make up the green scheme
     * and png2_* the red one, and each stays 0 until resolved or when no drawable has the built
     * name.
     */
    public int png1_1 = 0;
    public int png1_2 = 0;
    public int png1_3 = 0;
    public int png1_4 = 0;
    public int png2_1 = 0;
    public int png2_2 = 0;
    public int png2_3 = 0;
    public int png2_4 = 0;

    /**
     * Candidate image sizes in pixels; the selection loop in SetResource relies on them being
     * added in ascending order.
     */
    public List<Integer> Sizes = new ArrayList<>();

    /**
     * Picks one size from Sizes using the smaller side of the display, then looks up eight
     * drawables by name; getIdentifier yields 0 for a name that does not exist.
     */
    @SuppressLint("NewApi")
    protected void SetResource(){

        Point size = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        // getRealSize gives the full physical display size, unlike the getMetrics call in
        // onCreate, which can report a smaller usable area.
        display.getRealSize(size);

        int iWidth = size.x;
        int iHeight = size.y;

        Log.d("Application", "Width="+String.valueOf(iWidth)+";Height="+String.valueOf(iHeight) );

        int iRealSize = 240;

        // Only the smaller side matters from here on, and it is kept in iWidth.
        if (iWidth>iHeight){ iWidth = iHeight;}

        Sizes.add(240);
        Sizes.add(320);
        Sizes.add(480);
        Sizes.add(540);
        Sizes.add(600);
        Sizes.add(640);
        Sizes.add(720);
        Sizes.add(768);
        Sizes.add(800);
        Sizes.add(1200);
        Sizes.add(1536);
        Sizes.add(1600);

        // выбираем наибольший размер, не превышающий меньшую сторону экрана
        if( iWidth < Sizes.get( Sizes.size()-1 ) ) {
            // The first size larger than the side stops the loop and the size before it is taken:
            // a 1080 side breaks at 1200 and takes 800, a 1200 side breaks at 1536 and takes 1200,
            // and any side under 320 takes 240; a side of 1600 or more skips the loop and gets
            // 1600.
            for( int i = 1; i < Sizes.size(); i++  ) {
                if (iWidth < Sizes.get(i)) {
                    iRealSize = Sizes.get(i - 1);
                    break;
                }
            }
        } else { iRealSize = 1600; }

        Log.d("Application", "iSize="+String.valueOf(iRealSize) );

        Log.d("Application", "drawable/png_1_1_" + String.valueOf(iRealSize)  );

        Context contex = getApplicationContext();

        // Names combine scheme, view index and chosen size, so a 1080 side looks up
        // drawable/png_1_1_800 here.
        png1_1 = contex.getResources().getIdentifier( "drawable/png_1_1_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png1_2 = contex.getResources().getIdentifier( "drawable/png_1_2_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png1_3 = contex.getResources().getIdentifier( "drawable/png_1_3_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png1_4 = contex.getResources().getIdentifier( "drawable/png_1_4_" + String.valueOf(iRealSize), null, contex.getPackageName() );

        png2_1 = contex.getResources().getIdentifier( "drawable/png_2_1_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png2_2 = contex.getResources().getIdentifier( "drawable/png_2_2_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png2_3 = contex.getResources().getIdentifier( "drawable/png_2_3_" + String.valueOf(iRealSize), null, contex.getPackageName() );
        png2_4 = contex.getResources().getIdentifier( "drawable/png_2_4_" + String.valueOf(iRealSize), null, contex.getPackageName() );
    }

    /**
     * Gives the view the same pixel width and height; the cast needs the view's parent to be a
     * RelativeLayout, otherwise it throws ClassCastException.
     */
    protected void ChangeWidthHeight(ImageView oImage, Integer iSize){
        RelativeLayout.LayoutParams oParametrs = (RelativeLayout.LayoutParams) oImage.getLayoutParams();
        oParametrs.width = iSize;
        oParametrs.height = iSize;
        oImage.setLayoutParams(oParametrs);
    }

    protected void PlaySound(String sname){

    }

    /**
     * Android calls this instead of recreating the activity only for changes the manifest declares
     * as handled; here it only logs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
        } else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
        }
        Log.d("Application", "Log This=>Orientation Change");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ellebex);

        // Each player is bound to one raw resource and comes back already prepared, so start can
        // be called directly.
        Player1 = MediaPlayer.create(this, R.raw.a);
        Player2 = MediaPlayer.create(this, R.raw.c);
        Player3 = MediaPlayer.create(this, R.raw.e);
        Player4 = MediaPlayer.create(this, R.raw.g);

        // Must run before the scheme is painted below, since the png fields hold 0 until now.
        SetResource();

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        // imageButton5 shows the logo and gets twice the button size.
        ImageView imagebutton4 = (ImageView) findViewById(R.id.imageButton5);

        RelativeLayout rel1=(RelativeLayout)findViewById(R.id.rel1);
        ImageView background=(ImageView) findViewById(R.id.imageView4);
        ImageView imagebutton = (ImageView) findViewById(R.id.imageButton);
        ImageView imagebutton1 = (ImageView) findViewById(R.id.imageButton2);
        ImageView imagebutton2 = (ImageView) findViewById(R.id.imageButton3);
        ImageView imagebutton3 = (ImageView) findViewById(R.id.imageButton4);

        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics( outMetrics );

        int iWidth = outMetrics.widthPixels;
        int iHeight = outMetrics.heightPixels;
        int iVaSize = 0;
        if (iWidth>iHeight) { iVaSize = iHeight / 2; } else { iVaSize = iWidth / 2; }  // половина меньшей стороны экрана минус 75
        // On a 1080x1920 screen: 1080 / 2 = 540, minus 75 gives 465 for each of the four buttons
        // and 930 for the logo.
        iVaSize = iVaSize - 75;
        ChangeWidthHeight(imagebutton,iVaSize);
        ChangeWidthHeight(imagebutton1,iVaSize);
        ChangeWidthHeight(imagebutton2,iVaSize);
        ChangeWidthHeight(imagebutton3,iVaSize);
        ChangeWidthHeight(imagebutton4,iVaSize*2);

        // bCheck true means the red scheme (png2_*, bg, new_logo1) and false the green one
        // (png1_*, bg1, new_logo2).
        Log.d("Application", "Log this->"+String.valueOf(tConfig.bCheck)+"=Был "+( tConfig.bCheck ? "red" : "green" ) );

        // Paints the scheme the flag already holds without changing it, so an activity created
        // again in the same process keeps the last chosen scheme.
        if (tConfig.bCheck==false) {
            rel1.setBackgroundColor(Color.parseColor("#98FB98"));                   // устанавливаем цвет фона
            background.setImageResource(R.drawable.bg1);

            imagebutton.setImageResource( png1_1 );
            imagebutton1.setImageResource( png1_2 );
            imagebutton2.setImageResource( png1_3 );
            imagebutton3.setImageResource( png1_4 );
            imagebutton4.setImageResource( R.drawable.new_logo2 );

           Log.d("Application", "Покрасили в зеленый");
        } else {
            rel1.setBackgroundColor(Color.parseColor("#DE902F"));                   // устанавливаем цвет фона
            background.setImageResource(R.drawable.bg);

            imagebutton.setImageResource( png2_1 );
            imagebutton1.setImageResource( png2_2 );
            imagebutton2.setImageResource( png2_3 );
            imagebutton3.setImageResource( png2_4 );
            imagebutton4.setImageResource( R.drawable.new_logo1 );

           Log.d("Application", "Покрасили в красный");
        }

        Log.d("Application", "Log this->"+String.valueOf(tConfig.bCheck)+"=Стал "+( tConfig.bCheck ? "red" : "green" ) );
    }

    /**
     * Releases the players made in onCreate. MediaPlayer.create returns null when it fails.
     */
    @Override
    protected void onDestroy() {
        if (Player1 != null) { Player1.release(); }
        if (Player2 != null) { Player2.release(); }
        if (Player3 != null) { Player3.release(); }
        if (Player4 != null) { Player4.release(); }
        super.onDestroy();
    }

    /**
     * Each handler starts the player made for it in onCreate; the public method taking a View
     * matches the form Android's XML onClick attribute calls.
     */
    public void onPlayutton1(View view)
    {
        Player1.start();
    }
    public void onPlayutton2(View view)
    {
        Player2.start();
    }
    public void onPlayutton3(View view)
    {
        Player3.start();
    }
    public void onPlayutton4(View view)
    {
        Player4.start();
    }

    /**
     * Looks up the same views as onCreate and paints the scheme opposite to the flag. It then
     * stores the new scheme in tConfig.bCheck, so the next click and any later onCreate see it.
     */
    public void onMyButtonClick(View view)
    {
        RelativeLayout rel1=(RelativeLayout)findViewById(R.id.rel1);  // выбираем виджет RelativeLayout в нашем layout
        ImageView background=(ImageView) findViewById(R.id.imageView4);
        ImageView imagebutton = (ImageView) findViewById(R.id.imageButton);
        ImageView imagebutton1 = (ImageView) findViewById(R.id.imageButton2);
        ImageView imagebutton2 = (ImageView) findViewById(R.id.imageButton3);
        ImageView imagebutton3 = (ImageView) findViewById(R.id.imageButton4);
        ImageView imagebutton4 = (ImageView) findViewById(R.id.imageButton5);

        Log.d("Application", "Log this->"+String.valueOf(tConfig.bCheck)+"=Был "+( tConfig.bCheck ? "red" : "green" ) );

        if (tConfig.bCheck==false) {
            rel1.setBackgroundColor(Color.parseColor("#DE902F"));
            background.setImageResource(R.drawable.bg);

            imagebutton.setImageResource( png2_1 );
            imagebutton1.setImageResource( png2_2 );
            imagebutton2.setImageResource( png2_3 );
            imagebutton3.setImageResource( png2_4 );
            imagebutton4.setImageResource( R.drawable.new_logo1 );

            Log.d("Application", "Покрасили в красный");
            tConfig.bCheck = true;
        } else {
            rel1.setBackgroundColor(Color.parseColor("#98FB98"));                   // устанавливаем цвет фона
            background.setImageResource(R.drawable.bg1);

            imagebutton.setImageResource( png1_1 );
            imagebutton1.setImageResource( png1_2 );
            imagebutton2.setImageResource( png1_3 );
            imagebutton3.setImageResource( png1_4 );
            imagebutton4.setImageResource( R.drawable.new_logo2 );

            Log.d("Application", "Покрасили в зеленый");
            tConfig.bCheck = false;
        }

        Log.d("Application", "Log this->"+String.valueOf(tConfig.bCheck)+"=Стал "+( tConfig.bCheck ? "red" : "green" ) );
    }

}
