/*
 * Holds one recorded event: a name, a URL, a code, a duration, a timestamp and a message. The
 * fields are public, so the getters and setters are not the only way to read or change them.
 */
package app.model2;

public class EventRecord {
	public String name;
	public String url;
	/**
	 * Declared as Integer rather than int, so an unset code stays null and getCode can return
	 * null.
	 */
	public Integer code;
	public long duration;
	public long timestamp;
	public String message;

	public void setMessage(String str) {
		this.message = str;
	}

	public String getName() {
		return this.name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public Integer getCode() {
		return this.code;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return this.duration;
	}

	public String getMessage() {
		return this.message;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getUrl() {
		return this.url;
	}
}
