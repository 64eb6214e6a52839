/*
 * Serializable plain data holder for a recommended program: name, description, subject and tag
 * lists, intensity, course count, cycle, id, status and image URL.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendPlan implements Serializable {

   public String name;
   public String description;
   public List<String> subject;
   public List<String> tags;
   public int intensity;
   public int courseCount;
   public String programId;
   public int cycle;
   
   public String status;
   public String imageUrl;
   
}
