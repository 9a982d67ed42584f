/*
 * Keeps the player's progress, settings and purchase flags in one process-wide instance backed by
 * a SharedPreferences file. init loads every value into fields once; after that the getters read
 * the fields, and each setter updates its field, puts the value through the one shared editor and
 * commits it at once. init must run before any setter or level-count method, because the editor
 * and the per-level list are filled only there. Billing writes purchase flags and star totals
 * here, while isPurchased reads a stored flag straight from the preferences.
 */
package dalveLio.killTheZombies;

import android.content.Context;
import android.content.SharedPreferences;

import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.levels.BaseLevel;

import java.util.Calendar;
import java.util.Vector;

public class UserData {
	private static final UserData INSTANCE = new UserData();
	
	private static final String PREFS_NAME = "KZT_USERDATA";
	private static final int CHAPTERS = 1;
	private static final int MAX_LEVEL = 10;
	
	private boolean mAdsEnabled;
	private boolean mBackgroundEnabled;
	private boolean mAdsPurchased;
	private boolean mDoubleStars;
	private boolean mAllPurchased;
	
	private int mPlayTimes;
	private int mUnlockedLevels;
	private int mStars;
	private String mLastDayPlayed;
	
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;
	
	/**
	 * Play count per level, indexed from 0; init fills it from the keys "level0" upward, giving
	 * one entry for each of BaseLevel.LEVEL_NUMBERS levels.
	 */
	private Vector<Integer> mLevelsTimesPlayed=new Vector<Integer>();	
	
	UserData(){
		
	}
	public void init(Context context) {
		// The null check makes repeat calls do nothing, so the list is not appended to twice and
		// values already changed in memory are not reloaded.
		if (mSettings==null) {
			mSettings = context.getSharedPreferences(PREFS_NAME, 0);
			mEditor = mSettings.edit();
			mPlayTimes = mSettings.getInt("playTimes", 0);
			// Defaults on a first run: one level unlocked, background and ads on, nothing
			// purchased.
			mUnlockedLevels = mSettings.getInt("unlockedLevels", 1);
			mStars = mSettings.getInt("stars", 0);
			mBackgroundEnabled = mSettings.getBoolean("background", true);
			mAdsPurchased = mSettings.getBoolean(Billing.PURCHASE_NO_ADS, false);
			mAdsEnabled = mSettings.getBoolean("adsEnabled", true);
			mDoubleStars = mSettings.getBoolean(Billing.PURCHASE_STARS_CLONER, false);
			mAllPurchased = mSettings.getBoolean(Billing.PURCHASE_ALL, false);
			// The "firstTime" default never matches a string built by getTodayString.
			mLastDayPlayed = mSettings.getString("lastDayPlayed", "firstTime");
			for (int i=0; i<BaseLevel.LEVEL_NUMBERS; i++) {
				mLevelsTimesPlayed.add(mSettings.getInt("level"+i, 0));
			}
		}	
	}
	
	public static UserData getInstance() {
		return INSTANCE;
	}
	
	public SharedPreferences getSettings() {		
		return mSettings;
	}
	
	public SharedPreferences.Editor getEditor () {
		return mEditor;
	}
	
	public int getPlayTimes() {				
		return mPlayTimes;		
	}
	
	public void setPlayTimes(int times) {				
		mPlayTimes=times;
		mEditor.putInt("playTimes", mPlayTimes);
		mEditor.commit();
	}
	public int getStars() {				
		return mStars;		
	}
	
	public void setStars(int starsToSet) {				
		mStars=starsToSet;
		mEditor.putInt("stars", mStars);
		mEditor.commit();
	}
	
	public int getMaxUnlockedLevel () {
		return mUnlockedLevels;
	}
	public int getMaxLevel () {
		return MAX_LEVEL;
	}
	
	public int getMaxChapters () {
		return CHAPTERS;
	}
	
	public boolean isBackgroundEnabled() {
		return mBackgroundEnabled;
	}
	
	public boolean areAdsPurchased() {
		return mAdsPurchased;
	}
	
	public boolean areAdsEnabled() {
		return mAdsEnabled;
	}
	
	public boolean areDoubleStarsEnabled() {
		return mDoubleStars;
	}
	
	/**
	 * Reads the stored flag for the purchase id on every call instead of a cached field, so it
	 * also answers for keys such as PURCHASE_ALL that have no getter.
	 */
	public boolean isPurchased(String itemID) {
		return mSettings.getBoolean(itemID, false);
	}
	
	public String getLastDayPlayed() {
		return mLastDayPlayed;
	}
	
	public boolean incrementLevelPlayedTimes(int level) {
		boolean result=false;
		// Only the upper bound is checked. For a level below LEVEL_NUMBERS, a stored count of 4
		// becomes 5 and is saved under "level" plus the level number; a level at or above
		// LEVEL_NUMBERS changes nothing and returns false.
		if(level < BaseLevel.LEVEL_NUMBERS) {
			mLevelsTimesPlayed.set(level, mLevelsTimesPlayed.get(level)+1);
			mEditor.putInt("level"+level, mLevelsTimesPlayed.get(level));
			mEditor.commit();
			result=true;
		}		
		return result;
	}
	
	public int getLevelPlayedTimes (int level) {
		if(level < BaseLevel.LEVEL_NUMBERS) {			
			return mLevelsTimesPlayed.get(level);
		}
		return -1;
	}
	
	public void addPlayTimes() {
		mPlayTimes++;
		mEditor.putInt("playTimes", mPlayTimes);
		mEditor.commit();
	}
	
	public void unlockNextLevel() {
		mUnlockedLevels++;
		mEditor.putInt("unlockedLevels", mUnlockedLevels);
		mEditor.commit();
	}
	
	public void setBackgroundEnabled(boolean enabled) {
		mBackgroundEnabled=enabled;
		mEditor.putBoolean("background", mBackgroundEnabled);
		mEditor.commit();
	}
	
	public void setAdsPurchased () {
		mAdsPurchased=true;
		mEditor.putBoolean(Billing.PURCHASE_NO_ADS, mAdsPurchased);
		mEditor.commit();
	}
	
	public void setAdsEnabled (boolean enabled) {
		// The setting changes only after the no-ads purchase is recorded; before that the call
		// does nothing.
		if (mAdsPurchased) {
			mAdsEnabled=enabled;
			mEditor.putBoolean("adsEnabled", mAdsEnabled);
			mEditor.commit();
		}
	}
	
	public void enableDoubleStars() {
		mDoubleStars=true;
		mEditor.putBoolean(Billing.PURCHASE_STARS_CLONER, mDoubleStars);
		mEditor.commit();
	}
	
	public void enableAllPurchased() {
		mAllPurchased=true;
		mEditor.putBoolean(Billing.PURCHASE_ALL, mAllPurchased);
		mEditor.commit();
	}
	
	public String getTodayString () {
		String day;
		Calendar c = Calendar.getInstance();
		// Built as day/month/year with no padding; Calendar.MONTH is zero-based, so January is
		// written as 0.
		day=""+c.get(Calendar.DATE)+"/"+c.get(Calendar.MONTH)+"/"+c.get(Calendar.YEAR);
		return day;
	}
	
	public void updateLastDayPlayed () {
		mLastDayPlayed=getTodayString();
		mEditor.putString("lastDayPlayed", mLastDayPlayed);
		mEditor.commit();
	}
}
