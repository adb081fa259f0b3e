/*
 * An island holds its grid cell (d1, d2) in IslandDatabase, the two corner locations that bound
 * it, a home point, an owner, members, creation value, points and a deleted flag. toJSON and the
 * JSON constructor round-trip it, storing users by nick and resolving them back through the user
 * database, so users must be loaded before islands. Deleted islands stay in memory and are saved,
 * but IslandDatabase lookups skip them.
 */
package me.galdemex.database;

import java.util.ArrayList;
import java.util.List;

import me.galdemex.PVSkyBlock;
import me.galdemex.utils.Utils;

import org.bukkit.Location;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Island {
	
	/**
	 * Grid indices; IslandDatabase.load stores the island at islands[d1][d2], so both must be
	 * below max-islands-in-row.
	 */
	int d1, d2;
	/**
	 * Opposite corners of the island's area; IslandDatabase.getByLocation passes them to
	 * Utils.isInside.
	 */
	Location l1,l2;
	Location home;
	User owner;
	List<User> members;
	double created;
	int points;
	
	boolean deleted = false;
	
	
	
	/**
	 * Leaves deleted at its default false.
	 */
	public Island(Location l1, Location l2, int d1, int d2, Location home,
			User owner, List<User> members, double created, int points) {
		super();
		this.l1 = l1;
		this.l2 = l2;
		this.d1 = d1;
		this.d2 = d2;
		this.home = home;
		this.owner = owner;
		this.members = members;
		this.created = created;
		this.points = points;
	}



	public Island(boolean deleted, Location l1, Location l2, int d1, int d2, Location home,
			User owner, List<User> members, double created, int points) {
		super();
		this.deleted = deleted;
		this.l1 = l1;
		this.l2 = l2;
		this.d1 = d1;
		this.d2 = d2;
		this.home = home;
		this.owner = owner;
		this.members = members;
		this.created = created;
		this.points = points;
	}



	/**
	 * json-simple parses whole numbers as Long, hence the (int) (long) casts; a missing key makes
	 * the unboxing throw NullPointerException, which IslandDatabase.load does not catch.
	 */
	public Island(JSONObject json) {
		deleted = (boolean) json.get("deleted");
		l1 = Utils.JSONObjectToLocation((JSONObject) json.get("l1"));
		l2 = Utils.JSONObjectToLocation((JSONObject) json.get("l2"));
		d1 = (int) (long) json.get("d1");
		d2 = (int) (long) json.get("d2");
		home = Utils.JSONObjectToLocation((JSONObject) json.get("home"));
		// getUser returns null for a nick it does not know, so owner or member entries can end up
		// null.
		owner = PVSkyBlock.getUserdatabase().getUser((String) json.get("owner"));
		members = new ArrayList<User>();
		JSONArray arr = (JSONArray) json.get("members");
		for(int i = 0;i<arr.size();i++){
			members.add(PVSkyBlock.getUserdatabase().getUser((String) arr.get(i)));
		}
		created = (double) json.get("created");
		points = (int) (long) json.get("points");
	}



	public int getD1() {
		return d1;
	}



	public void setD1(int d1) {
		this.d1 = d1;
	}



	public int getD2() {
		return d2;
	}



	public void setD2(int d2) {
		this.d2 = d2;
	}



	public Location getL1() {
		return l1;
	}



	public void setL1(Location l1) {
		this.l1 = l1;
	}



	public Location getL2() {
		return l2;
	}



	public void setL2(Location l2) {
		this.l2 = l2;
	}



	public Location getHome() {
		return home;
	}



	public void setHome(Location home) {
		this.home = home;
	}



	public User getOwner() {
		return owner;
	}



	public void setOwner(User owner) {
		this.owner = owner;
	}



	public List<User> getMembers() {
		// Returns the stored list itself, so callers that add or remove users change this island.
		return members;
	}



	public void setMembers(List<User> members) {
		this.members = members;
	}



	public double getCreated() {
		return created;
	}



	public void setCreated(double created) {
		this.created = created;
	}



	public int getPoints() {
		return points;
	}



	public void setPoints(int points) {
		this.points = points;
	}
	
	public boolean isDeleted() {
		return deleted;
	}



	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}



	@SuppressWarnings("unchecked")
	public JSONObject toJSON(){
		JSONObject is = new JSONObject();
		is.put("deleted", deleted);
		is.put("l1", Utils.locationToJSONObject(l1));
		is.put("l2", Utils.locationToJSONObject(l2));
		is.put("d1", d1);
		is.put("d2", d2);
		is.put("home", Utils.locationToJSONObject(home));
		// owner must be non-null here, or getNick throws.
		is.put("owner", owner.getNick());
		JSONArray arr = new JSONArray();
		for(User u : members){
			// Null members, such as nicks that did not resolve at load, are dropped, so the saved
			// list can be shorter than the in-memory one.
			if(u == null)
				continue;
			if(u.getNick() == null)
				continue;
			arr.add(u.getNick());
		}
		is.put("members", arr);
		is.put("created", created);
		is.put("points", points);
		return is;
	}
	
}
