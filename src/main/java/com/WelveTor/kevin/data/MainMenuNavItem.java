package com.WelveTor.kevin.data;

/**
 * One entry of the main drawer: its title and icon.
 */
public class MainMenuNavItem {
	private String title;
	private int icon;

	public MainMenuNavItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
