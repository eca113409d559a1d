/*
 * Holds one device's id, name, type, icon name, favourite flag, address list and string
 * parameters. A device is built either from addresses or from parameters, and the copy constructor
 * duplicates the arrays.
 */
package model;

import java.util.ArrayList;

public class Device {
	private String name;
	private int type;
	private ArrayList<int[]> address;
	private String[] params;
	private int id;
	private String icon;
	private boolean favourite;
	/**
	 * No method here changes this flag, so isReal returns true.
	 */
	private boolean real = true;

	public Device(int id, String name, int type, String icon, ArrayList<int[]> address) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.address = address;
		this.icon = icon;
		// A new array of five null entries, so parameter indexes run from 0 to 4.
		params = new String[5];
		favourite = false;
	}

	public Device(int id, String name, int type, String icon, String[] params) {
		// placeholder address {99, 99} for devices defined by params
		ArrayList<int[]> aux = new ArrayList<>();
		int[] aux_int = new int[2];
		aux_int[0] = aux_int[1] = 99;
		aux.add(aux_int);
		this.icon = icon;
		this.id = id;
		this.name = name;
		this.type = type;
		// Stores the caller's array itself, so later changes to that array show up in this device.
		this.params = params;
		this.address = aux;
		favourite = false;
	}

	/**
	 * Copies a device: its addresses and params are new arrays, so changing the copy leaves d as
	 * it was.
	 */
	public Device(Device d) {
		// Starts from an empty list, then adds a clone of each address; cloning params copies the
		// array but shares its strings.
		this(d.id, d.name, d.type, d.icon, new ArrayList<int[]>());
		for (int[] a : d.address) {
			address.add(a.clone());
		}
		params = d.params.clone();
		favourite = d.favourite;
	}

	public boolean isReal() {
		return real;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setFavourite(boolean b) {
		this.favourite = b;
	}

	public boolean isFavourite() {
		return favourite;
	}

	public void setParamAt(int pos, String param) {
		this.params[pos] = param;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	/**
	 * Returns the device's own list, so changes made through it alter this device.
	 */
	public ArrayList<int[]> getAddress() {
		return address;
	}

	public int[] getAddressAt(int i) {
		return address.get(i);
	}

	public String getParamAt(int i) {
		return params[i];
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAddressAt(int i, int[] adress) {
		this.address.set(i, adress);
	}

	public int getId() {
		return id;
	}

	/**
	 * Inserts at pos and shifts later entries up, whereas setAddressAt replaces an entry. Both
	 * throw IndexOutOfBoundsException for an index outside the list.
	 */
	public void addAdressAt(int pos, int[] address) {
		this.address.add(pos,address);
	}

}
