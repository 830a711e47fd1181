/*
 * Models a short drama as it is mapped to and from JSON by fastjson, with a status flag and a
 * 1-based current episode. copyOf creates a fresh instance that starts from the first episode.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

/**
 * 短剧
 */
public class Drama {
    public static final int STATUS_ONGOING = 0;
    public static final int STATUS_FINISHED = 1;
    
    @JSONField(name = "id")
    public long dramaId;
    
    @JSONField(name = "title")
    public String title;
    
    /**
     * 封面图 url
     **/
    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "total")
    public int total; // 总集数
    
    @JSONField(name = "type")
    public String type; // 短剧类型
    
    @JSONField(name = "desc")
    public String desc; // 短剧描述
    
    @JSONField(name = "scriptName")
    public String scriptName;
    
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    
    /**
     * New instances start as STATUS_ONGOING until JSON or code sets this field.
     */
    @JSONField(name = "status")
    public int status = STATUS_ONGOING;
    
    /**
     * 从 1 开始
     */
    @JSONField(name = "current")
    public int current = 1;

    /**
     * This is an opaque object that the class only passes along and never inspects.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;
    
    /**
     * Makes a field-by-field copy. Passing null throws a NullPointerException on the first field
     * read.
     */
    public static Drama copyOf(Drama drama) {
        Drama copy = new Drama();
        copy.dramaId = drama.dramaId;
        copy.title = drama.title;
        copy.coverImage = drama.coverImage;
        copy.status = drama.status;
        copy.total = drama.total;
        // current is deliberately not copied, so the copy starts at episode 1 whatever the
        // source's progress. For example, copying a drama at current = 5 gives a copy with current
        // = 1.
        copy.current = 1;
        copy.type = drama.type;
        copy.desc = drama.desc;
        copy.scriptName = drama.scriptName;
        copy.scriptAuthor = drama.scriptAuthor;
        // Only the reference is copied, so the source and the copy share the same csjDPDrama
        // object.
        copy.csjDPDrama = drama.csjDPDrama;
        return copy;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
