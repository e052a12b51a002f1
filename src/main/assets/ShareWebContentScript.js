// Injected by ConceptPageWebViewActivity when a concept page has loaded: the page's share action
// (the Web Share API) is handed to the app's WebAppInterface, which opens the share sheet.
navigator.share = function (data) {
  data = data || {};
  WebAppInterface.shareContent(data.title || document.title, data.url || window.location.href);
  return Promise.resolve();
};
