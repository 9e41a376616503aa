/*
 * Builds a screen with a sliding menu on each side: a left menu fragment behind the content, a
 * right secondary menu fragment, and a content fragment in the middle. onCreate wires these
 * fragments and sets the menu's look. The options menu then opens one side or the other. The title
 * comes from the resource id passed to the constructor, so each subclass supplies its own.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import android.support.v4.app.FragmentTransaction;

public class BaseActivity extends SlidingFragmentActivity {
	private int titleRes;
    private ListFragment menuFragment;
	
	/**
	 * Keeps the string resource id for setTitle in onCreate. With no no-argument constructor here,
	 * the system can only create subclasses that supply one.
	 */
	public BaseActivity(int titleRes) {		
		this.titleRes = titleRes;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);

		setTitle(titleRes);

		View menuKiri = getLayoutInflater().inflate(R.layout.menu_frame,null);

		new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// pasang menu kiri ke sliding menu
		setBehindContentView(menuKiri);

		// On a fresh start the left menu fragment is created and placed in menu_frame. After a
		// restore the fragment manager has already recreated it, so it is only looked up again.
		if (savedInstanceState == null) {
			FragmentTransaction fa2 = getSupportFragmentManager().beginTransaction();
			menuFragment = new MenuLeft();
			fa2.replace(R.id.menu_frame, menuFragment);
			fa2.commit();
		} else {
			menuFragment = (ListFragment)getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		
		// The content fragment is added on a fresh start only; after a restore the fragment manager
		// has already recreated the screen that was shown.
		setContentView(R.layout.content_frame);
		if (savedInstanceState == null) {
			FragmentTransaction th = getSupportFragmentManager().beginTransaction();
			th.replace(R.id.content_frame, new Content());
			th.commit();
		}

		// customize the SlidingMenu
		getSlidingMenu().setSecondaryMenu(R.layout.menu_frame_two);
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);
		// The right menu fragment is replaced on every onCreate, restores included, so
		// menu_frame_two always gets a new MenuRight.
		FragmentTransaction txx = getSupportFragmentManager().beginTransaction();
		txx.replace(R.id.menu_frame_two,new MenuRight());
		txx.commit();

		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setMode( SlidingMenu.LEFT_RIGHT );
		
        getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	/*
	 * MENU BUAT USER
	 */
	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// The home button and action_menu both toggle the left menu, and action_user slides in the
		// right menu with animation. Handled items return true; all others go to the superclass.
		switch( item.getItemId() ) {
		case android.R.id.home: //ISSET
			toggle();
			break;
		case R.id.action_menu: //ISSET
			toggle();
			break;
		case R.id.action_user: //ISSET
			getSlidingMenu().showSecondaryMenu( true );
			break;

		default:
			return super.onOptionsItemSelected( item );
		}
		return true;
	}
}
