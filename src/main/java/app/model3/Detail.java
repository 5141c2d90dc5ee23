/*
 * Mutable record of fourteen public fields, thirteen strings and the int position, with a getter
 * and a setter for each field. The fields are public, so direct writes and setters change the same
 * state. Nothing is validated or copied.
 */
package app.model3;

public class Detail {
	/**详情标题*/
	public String label;

	/**
	 * The only numeric field; no range is enforced, and a new instance starts at 0.
	 */
	public int  position;
	
	public String path;
	
	/**文件类型*/
	public String mimeType;
	
	public String subtitle;
	
	public String host;

	public String summary ;
	
	public String token;
	
	public String region;
	
	public String language;
	
	public String category;
	
	/**标签*/
	public String tags;
	
	public String extra;
	
	/**备注*/
	public String note;

	/**
	 * Assigns the arguments in declaration order. Thirteen of them are adjacent strings, so two
	 * swapped arguments still compile; call sites must follow this exact order.
	 */
	public Detail(String label, int position, String path, String mimeType, String subtitle, String host, String summary, String token, String region, String language, String category, String tags, String extra, String note) {
		this.label = label;
		this.position = position;
		this.path = path;
		this.mimeType = mimeType;
		this.subtitle = subtitle;
		this.host = host;
		this.summary = summary;
		this.token = token;
		this.region = region;
		this.language = language;
		this.category = category;
		this.tags = tags;
		this.extra = extra;
		this.note = note;
	}

    /**
     * The accessors do no conversion or defaulting, so a field never set returns null, or 0 for
     * position.
     */
    public String getSummary() {
        return summary;
    }

    public String getExtra() {
        return extra;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public String getRegion() {
        return region;
    }

    /**
     * The setters accept null and any value unchanged.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNote() {
        return note;
    }

    public String getTags() {
        return tags;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getHost() {
        return host;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getToken() {
        return token;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Leaves every string null and position 0, for callers that fill the fields one by one
     * afterwards.
     */
    public Detail() {
    }



}
