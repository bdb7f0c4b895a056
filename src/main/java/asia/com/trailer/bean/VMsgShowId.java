/*
 * Serializable composite key of a message: send time, title, text and receiver id. equals and
 * hashCode both use all four fields, so two instances with equal values match as map or set keys.
 * A null field compares equal only to null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class VMsgShowId implements Serializable{
    private static final long serialVersionUID = -838917177611469264L;
    private String msgTime;	//消息发送时间
    private String title;	//消息标题
    private String msgInfo;	//消息内容
    private Integer reviever;//消息接收者
    public VMsgShowId() {
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public Integer getReviever() {
        return reviever;
    }

    public void setReviever(Integer reviever) {
        this.reviever = reviever;
    }

    /**
     * Each field matches when both sides are the same reference, which includes both null, or when
     * both are non-null and equal; a null against a non-null value fails that field. The
     * instanceof test also admits subclasses.
     */
    public boolean equals(Object other) {
        if((this == other ))return true;
        if((other == null ))return false;
        if(!(other instanceof VMsgShowId) )return false;
        VMsgShowId castOther = (VMsgShowId) other;

        return ( (this.getMsgTime()==castOther.getMsgTime()) || ( this.getMsgTime()!=null && castOther.getMsgTime()!=null && this.getMsgTime().equals(castOther.getMsgTime()) ) )
                && ( (this.getTitle()==castOther.getTitle()) || ( this.getTitle()!=null && castOther.getTitle()!=null && this.getTitle().equals(castOther.getTitle()) ) )
                && ( (this.getMsgInfo()==castOther.getMsgInfo()) || ( this.getMsgInfo()!=null && castOther.getMsgInfo()!=null && this.getMsgInfo().equals(castOther.getMsgInfo()) ) )
                && ( (this.getReviever()==castOther.getReviever()) || ( this.getReviever()!=null && castOther.getReviever()!=null && this.getReviever().equals(castOther.getReviever()) ) );
    }

    /**
     * Starts at 17 and folds in each field as result = 37*result + fieldHash, with null counting
     * as 0. With all four fields null the result is 17*37^4 = 31,860,737; for larger values the
     * int arithmetic simply wraps on overflow.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + ( getMsgTime() == null ? 0 : this.getMsgTime().hashCode() );
        result = 37 * result + ( getTitle() == null ? 0 : this.getTitle().hashCode() );
        result = 37 * result + ( getMsgInfo() == null ? 0 : this.getMsgInfo().hashCode() );
        result = 37 * result + ( getReviever() == null ? 0 : this.getReviever().hashCode() );
        return result;
    }
}
