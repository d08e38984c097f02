/*
 * Wraps one caption node, so a caption is reached by going from EdgeMediaToCaption to its edges
 * and then to each edge's node.
 */
package ig.ins.saver.video.downloader.app.parse.bean.reel.edges;

import androidx.annotation.Keep;

import g4.b_2;

@Keep
public class CaptionEdges {
    @b_2(name = "node")
    private EdgeCaptionNode node;

    public EdgeCaptionNode getNode() {
        return node;
    }

    public void setNode(EdgeCaptionNode node) {
        this.node = node;
    }
}
