// Stand-in for the ksoap2 library's SoapObject (no registry serves ksoap2): only what the app calls.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

	final String namespace;
	final String name;
	final ArrayList<String> names = new ArrayList<String>();
	final ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public int getPropertyCount() {
		return values.size();
	}

	public String getPropertyAsString(int index) {
		return String.valueOf(values.get(index));
	}

	/** The first property of that name as text, or null when there is none. */
	public String getPropertyAsString(String name) {
		// A name that is not there gives null in this stub, unlike ksoap2, which throws a
		// RuntimeException.
		int index = names.indexOf(name);
		return index < 0 ? null : String.valueOf(values.get(index));
	}

	/** name{property=value; ...}: an empty untyped element reads "anyType{}". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++) {
			text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return text.append('}').toString();
	}
}
