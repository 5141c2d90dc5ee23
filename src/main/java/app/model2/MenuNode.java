/*
 * Models a selectable menu entry with a position, a title, a subtitle and a list of EventRecord
 * children. The constructor and setChildren store the given list reference rather than a copy, so
 * later changes to that list show through getChildren.
 */
package app.model2;

import java.util.ArrayList;

public class MenuNode {
	public int position;
	public String title;
	public String subtitle;
	/**
	 * The constructor does not set this field, so every new node starts unselected until
	 * setSelected is called.
	 */
	public boolean selected;
	public ArrayList<EventRecord> children;

	public MenuNode(int position, String title, String subtitle, ArrayList<EventRecord> children) {
		this.position = position;
		this.title =title;
		this.subtitle = subtitle;
		this.children = children;
	}

	public void setChildren(ArrayList<EventRecord> children) {
		this.children = children;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return this.title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return this.position;
	}

	public ArrayList<EventRecord> getChildren() {
		return this.children;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isSelected() {
		return this.selected;
	}
}
