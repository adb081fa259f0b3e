/*
 * Holds a player's nick, playtime and cleanOnJoin flag; UserDatabase saves only the nick and flag,
 * and islands refer to the same User instances.
 */
package me.galdemex.database;

public class User {
	
	String nick;
	double playtime;
	boolean cleanOnJoin = false;
	
	/**
	 * The clearOnJoin argument sets the cleanOnJoin field.
	 */
	public User(String nick, boolean clearOnJoin) {
		super();
		this.nick = nick;
		cleanOnJoin = clearOnJoin;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public double getPlaytime() {
		return playtime;
	}

	public void setPlaytime(double playtime) {
		this.playtime = playtime;
	}

	public boolean isCleanOnJoin() {
		return cleanOnJoin;
	}

	public void setCleanOnJoin(boolean cleanOnJoin) {
		this.cleanOnJoin = cleanOnJoin;
	}
	
}
