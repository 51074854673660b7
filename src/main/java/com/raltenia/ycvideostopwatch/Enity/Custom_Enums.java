/*
 * Holds fixed lists for the menus. Set_Enity pairs each settings label with a drawable id,
 * Set_Notice names the settings actions, and Function_en pairs each stopwatch mode label with its
 * icon.
 */
package com.raltenia.ycvideostopwatch.Enity;

import com.raltenia.ycvideostopwatch.R;

public class Custom_Enums {

    /**
     * Constants come out of values() in declaration order, so Set_Enity6 and Set_Enity7 come
     * before Set_Enity5. Those two pass 0 in place of a drawable id.
     */
    public enum Set_Enity{
        Set_Enity1("问题反馈", com.chu.mylibrary.R.drawable.set_feedback),
        Set_Enity2("检测更新",com.chu.mylibrary.R.drawable.set_update),
        Set_Enity3("隐私政策",com.chu.mylibrary.R.drawable.set_proli),
        Set_Enity4("服务协议",R.drawable.set_server),
        Set_Enity6("个人信息收集清单",0),
        Set_Enity7("第三方信息共享清单",0),
        Set_Enity5("设置",com.chu.mylibrary.R.drawable.set_set);
        private String t1;
        private int   imgs;
        Set_Enity(String str1,int img){
            t1=str1;
            imgs=img;
        }

        public String getT1() {
            return t1;
        }

        /**
         * Each constant is a single shared object, so a setter changes the label or image for
         * every user of that constant for the rest of the process.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

    public enum Set_Notice {
        Feedback,
        Version,
        Pri_Poli_Agreen,
        Server,
        Set,
        Pri_Poli_Agreen_Detail,
        Server_Detail


    }



    /**
     * Function_en2 is declared first, so it has ordinal 0 and leads values().
     */
    public enum Function_en{
        Function_en2("视频秒表", R.drawable.photo),
        Function_en1("普通秒表",R.drawable.common);
        private String t1;
        private int imgs;
        Function_en(String str1,int img){
            t1=str1;
            imgs=img;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

}
