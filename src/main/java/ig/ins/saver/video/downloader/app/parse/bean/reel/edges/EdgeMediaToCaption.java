/*
 * Holds the list of caption edges for a media item. The list is null until set and may be empty,
 * so check both before reading the first edge.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel.edges;

import androidx.annotation.Keep;

import g4.b_2;

import java.util.List;

@Keep
public class EdgeMediaToCaption {
    @b_2(name = "edges")
    private List<CaptionEdges> edges;

    public List<CaptionEdges> getEdges() {
        return edges;
    }

    public void setEdges(List<CaptionEdges> edges) {
        this.edges = edges;
    }
}
