/*
 * Unchanging holder for one match row parsed from the server's JSON, built for example by
 * MatchResponseListener.
 */
package app.main;

public class MatchInfo {
    public final String date;
    public final String detail;
    public final String extra;
    public final String id;
    public final String image;
    public final String imagePrimary;
    public final String matchName;
    public final String result;
    public final String teamA;
    public final String teamB;
    public final String view;


    /**
     * Keeps eleven of its twenty arguments as fields, while the others only fill their positions.
     * Because every parameter is a String, two swapped arguments still compile, so callers must
     * follow this exact order.
     */
    public MatchInfo(String id, String matchId, String matchType, String matchStatus, String teamNameA, String teamNameB, String matchDate, String matchTime, String matchPlace, String matchImage, String matchImageP, String matchImageOne, String matchImageTwo, String matchQuiz, String matchWinner, String matchDetail, String matchName, String view, String extra, String result) {
        this.id = id;
        this.matchName = matchName;
        this.teamA = teamNameA;
        this.teamB = teamNameB;
        this.date = matchDate;
        this.image = matchImage;
        this.imagePrimary = matchImageP;
        this.detail = matchDetail;
        this.view = view;
        this.extra = extra;
        this.result = result;
    }

}
