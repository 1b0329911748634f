package com.duowan.downloader.model;

/**
 * Stand-in for the downloader library's record of a started game download (the library is not
 * served by any registry): the download manager's request id with the game it fetches.
 */
public class DownloadInfo {
    private long requestId;
    private String name;
    private int gameId;
    private String gameName;
    private String img;
    private String url;
    private String packageName;
    private int packageVersion;
    /** Read by the download list, never set by the app or the store. */
    private String status;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(int packageVersion) {
        this.packageVersion = packageVersion;
    }

    public String getStatus() {
        return status;
    }
}
