;; Stand-in for the cheshire library's cheshire.generate namespace, which no package registry here
;; serves. It holds only the members this project calls: add-encoder and encode-str.
(ns cheshire.generate
  (:import (com.fasterxml.jackson.core JsonGenerator)))

(def encoders
  "Class -> encoder fn [obj generator], as given to add-encoder."
  (atom {}))

(defn add-encoder
  "Remembers encoder for the objects of cls that cheshire.core/generate-string cannot write itself."
  [cls encoder]
  (swap! encoders assoc cls encoder))

(defn encode-str
  "Encoder that writes obj as its str."
  [obj ^JsonGenerator jg]
  (.writeString jg (str obj)))
