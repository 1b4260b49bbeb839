/*
 * An event object tagged by an int key, with an optional name, one untyped payload, and a
 * string-keyed map for several payloads. The map is created only on the first putData call, so it
 * stays null for events that carry a single payload or none.
 */
package com.WelveTor.kevin.data;

import java.util.HashMap;

/**
 * 事件
 * 
 */
public class MyEvent {

	private int eventKey;
	private String name = null;
	
	private Object data = null;
	private HashMap<String, Object> multiData = null;

	public MyEvent(int eventKey) {
		this.eventKey = eventKey;
	}

	public Object getData() {
		return data;
	}
	
	public Object getData(String key) {
		// Returns null both when no map exists yet and when the key is absent, so a caller cannot
		// tell a missing key from a stored null.
		return multiData!=null?multiData.get(key):null;
	}

	public int getEventKey() {
		return eventKey;
	}

	public HashMap<String, Object> getMultiData() {
		// Returns the event's own map, not a copy, and null if neither putData nor setMultiData
		// has supplied one.
		return multiData;
	}

	public String getName() {
		return name;
	}

	public void putData(String key, Object data) {
		// Creating the map lazily keeps it null on events that never use keyed data.
		if(multiData==null){
			multiData = new HashMap<String, Object>();
		}
		multiData.put(key, data);
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setEventKey(int eventKey) {
		this.eventKey = eventKey;
	}

	public void setMultiData(HashMap<String, Object> multiData) {
		// Replaces the whole map, including with null; a later putData then creates a new empty
		// map.
		this.multiData = multiData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
