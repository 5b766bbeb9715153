/*
 * Plain data for one avatar category: an id and a name that starts non-null.
 */
package model;

public class AvatarCategory {
	public int id;
	public String name = "";
}
